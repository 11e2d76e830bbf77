/*
 * Stand-in for Fragmentation's DefaultHorizontalAnimator (me.yokeyword:fragmentation 1.x), which
 * no registry here serves: a started fragment comes in from the right and leaves to the right
 * when popped. Its anims are in stubs/res/anim; they are linked into the app's R, since no R of
 * the library's own package is made here.
 */
package me.yokeyword.fragmentation.anim;

import com.jalvotra.insurance.R;

public class DefaultHorizontalAnimator extends FragmentAnimator {
    public DefaultHorizontalAnimator() {
        super(R.anim.h_fragment_enter, R.anim.h_fragment_exit, R.anim.h_fragment_pop_enter, R.anim.h_fragment_pop_exit);
    }
}
