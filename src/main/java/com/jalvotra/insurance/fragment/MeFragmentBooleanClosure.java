package com.jalvotra.insurance.fragment;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MeFragmentBooleanClosure extends AroundClosure {
    public MeFragmentBooleanClosure(Object[] args) { super(args); }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Unboxes the captured flag before calling createTeam, and always returns null to the
        // advice.
        ((MeFragment) state[0]).createTeam(Conversions.booleanValue(state[1]));
        return null;
    }
}
