package com.jalvotra.insurance.fragment;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class MeFragment4ClickClosure extends AroundClosure {
    public MeFragment4ClickClosure(Object[] args) { super(args); }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Replays the captured listener's onClick with the captured view; run's own arguments
        // and the join point are not needed.
        ((View.OnClickListener) state[0]).onClick((View) state[1]);
        return null;
    }
}
