/*
 * AspectJ around-advice closure whose run takes the fragment, the clicked view and the join point
 * from state, in that order, hands them to ClientStatusSelectFragment.handleAddClick and returns
 * null.
 */
package com.jalvotra.insurance.fragment.client;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClientStatusSelectClickClosure extends AroundClosure {
    public ClientStatusSelectClickClosure(Object[] refs) {
        super(refs);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ClientStatusSelectFragment fragment = (ClientStatusSelectFragment) state[0];
        View view = (View) state[1];
        ClientStatusSelectFragment.handleAddClick(fragment, view, (JoinPoint) state[2]);
        return null;
    }
}
