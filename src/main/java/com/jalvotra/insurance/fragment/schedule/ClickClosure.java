package com.jalvotra.insurance.fragment.schedule;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks state as {fragment, view, join point} and calls the fragment's onClick. The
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
        inst.onClick(view);
        return null;
    }
}
