/*
 * AspectJ closure for a schedule click that reads only state slots 0 and 1, casts them to
 * WorkScheduleFragment and View, and calls the fragment's onClick directly; no join point is
 * passed on.
 */
package com.jalvotra.insurance.fragment.work;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class ScheduleClickClosure extends AroundClosure {

    public ScheduleClickClosure(Object[] acv) {
        super(acv);
    }

    @Override
    public Object run(Object[] params) {
        Object[] state = this.state;
        ((WorkScheduleFragment) state[0]).onClick((View) state[1]);
        return null;
    }

}
