package com.jalvotra.insurance.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MeFragment4ClickClosure extends AroundClosure {
    public MeFragment4ClickClosure(Object[] args) { super(args); }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Replays the captured target, view and join point, and run's own arguments are ignored.
        mSetAlert.handleClick((mSetAlert)state[0], (View)state[1], (JoinPoint) state[2]);
        return null;
    }
}
