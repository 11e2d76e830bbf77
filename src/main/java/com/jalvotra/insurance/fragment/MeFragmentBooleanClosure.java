package com.jalvotra.insurance.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MeFragmentBooleanClosure extends AroundClosure {
    public MeFragmentBooleanClosure(Object[] args) { super(args); }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Unboxes the captured flag before calling postCreateTeam, and always returns null to the
        // advice.
        MeFragment.postCreateTeam((MeFragment)state[0], Conversions.booleanValue(state[1]), (JoinPoint) state[2]);
        return null;
    }
}
