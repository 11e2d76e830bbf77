package com.jalvotra.insurance.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MeFragmentClickClosure extends AroundClosure {
    public MeFragmentClickClosure(Object[] args) { super(args); }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Replays the captured fragment, view and join point, and run's own arguments are ignored.
        MeFragment.handleClick((MeFragment)state[0], (View)state[1], (JoinPoint) state[2]);
        return null;
    }
}
