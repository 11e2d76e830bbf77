package com.jalvotra.insurance.fragment.schedule;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks state as {fragment, view, join point} and calls CreateScheduleFragment1.handleClick. The
 * array must be built in that order, or the casts fail.
 */
public class ClickClosure extends AroundClosure {
    public ClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CreateScheduleFragment1 inst = (CreateScheduleFragment1) state[0];
        View view = (View) state[1];
        JoinPoint tjp = (JoinPoint) state[2];
        CreateScheduleFragment1.handleClick(inst, view, tjp);
        return null;
    }
}
