/*
 * Stand-in for Fragmentation's FragmentAnimator (me.yokeyword:fragmentation 1.x), which no
 * registry here serves. Four anim resources (0 = none): enter when the fragment is started, exit
 * when it is popped, popEnter when it shows again after the one above it is popped, popExit when
 * another fragment is started over it.
 */
package me.yokeyword.fragmentation.anim;

public class FragmentAnimator {
    private final int enter;
    private final int exit;
    private final int popEnter;
    private final int popExit;

    public FragmentAnimator() {
        this(0, 0, 0, 0);
    }

    public FragmentAnimator(int enter, int exit, int popEnter, int popExit) {
        this.enter = enter;
        this.exit = exit;
        this.popEnter = popEnter;
        this.popExit = popExit;
    }

    public int getEnter() {
        return enter;
    }

    public int getExit() {
        return exit;
    }

    public int getPopEnter() {
        return popEnter;
    }

    public int getPopExit() {
        return popExit;
    }
}
