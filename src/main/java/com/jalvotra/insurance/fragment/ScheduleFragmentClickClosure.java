/*
 * Lets AspectJ around advice proceed with a ScheduleFragment click by replaying onClick on the
 * fragment and view kept in state.
 */
package com.jalvotra.insurance.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ScheduleFragmentClickClosure extends AroundClosure {
    public ScheduleFragmentClickClosure(Object[] args) { super(args); }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((ScheduleFragment)state[0]).onClick((View)state[1]);
        // Always null, since onClick returns nothing.
        return null;
    }
}
