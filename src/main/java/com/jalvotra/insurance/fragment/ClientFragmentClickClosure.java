/*
 * Lets AspectJ around advice proceed with a ClientFragment click: run replays onClick on the
 * fragment and view held in state.
 */
package com.jalvotra.insurance.fragment;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class ClientFragmentClickClosure extends AroundClosure {
    public ClientFragmentClickClosure(Object[] args) { super(args); }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((ClientFragment) state[0]).onClick((View) state[1]);
        return null;
    }
}
