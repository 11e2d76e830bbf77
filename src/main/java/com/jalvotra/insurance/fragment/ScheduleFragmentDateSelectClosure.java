package com.jalvotra.insurance.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ScheduleFragmentDateSelectClosure extends AroundClosure {
    public ScheduleFragmentDateSelectClosure(Object[] args) { super(args); }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots hold fragment, the Calendar value, a boxed flag and the join point, and only the
        // flag needs unboxing.
        ((ScheduleFragment)state[0]).onDateSelected((com.haibin.calendarview.Calendar)state[1], Conversions.booleanValue(state[2]));
        return null;
    }
}
