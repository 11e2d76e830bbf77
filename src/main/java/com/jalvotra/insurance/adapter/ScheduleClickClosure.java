/*
 * Wraps an AspectJ around-closure whose run replays a click: state[0] is cast to the schedule
 * holder and state[1] is passed as the clicked View.
 */
package com.jalvotra.insurance.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ScheduleClickClosure extends AroundClosure {
    public ScheduleClickClosure(Object[] args) {
        super(args);

    }

    public Object run(Object[] args) {
        Object[] state=this.state;
        ((ScheduleAdapter.ViewHolder)state[0]).onClick((View)state[1]);
        return null;
    }
}
