package com.jalvotra.insurance.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WorkFragmentClickClosure extends AroundClosure {
    public WorkFragmentClickClosure(Object[] args) { super(args); }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        WorkFragment.handleClick((WorkFragment)state[0], (View)state[1], (JoinPoint) state[2]);
        return null;
    }
}
