/*
 * Lets AspectJ around advice proceed with a WorkFragment click, replaying onClick on the captured
 * fragment and view.
 */
package com.jalvotra.insurance.fragment;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class WorkFragmentClickClosure extends AroundClosure {
    public WorkFragmentClickClosure(Object[] args) { super(args); }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((WorkFragment) state[0]).onClick((View) state[1]);
        // Null, as onClick is void.
        return null;
    }
}
