/*
 * AspectJ closure for a finish-icon click. run() ignores its params, takes the listener, view and
 * join point from state slots 0–2, hands them to FinishIconClickListener.onClickBody_aroundBody1
 * and returns null.
 */
package com.jalvotra.insurance.fragment.work;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FinishIconClickClosure extends AroundClosure {

    public FinishIconClickClosure(Object[] acv) {
        super(acv);
    }

    @Override
    public Object run(Object[] params) {
        Object[] state = this.state;
        FinishIconClickListener.onClickBody_aroundBody1((FinishIconClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
