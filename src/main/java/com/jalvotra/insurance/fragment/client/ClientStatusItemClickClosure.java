/*
 * Adapts an AspectJ around-advice call: run ignores args, unpacks the six values held in state
 * (listener, view, two ints, client, join point) and passes them in that order to
 * AllClientItemClickListener.openClientDetails, returning null.
 */
package com.jalvotra.insurance.fragment.client;

import android.view.View;

import com.jalvotra.insurance.bean.AllClientBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ClientStatusItemClickClosure extends AroundClosure {
    public ClientStatusItemClickClosure(Object[] refs) {
        super(refs);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ClientStatusSelectFragment.AllClientItemClickListener listener = (ClientStatusSelectFragment.AllClientItemClickListener) state[0];
        View view = (View) state[1];
        // Conversions.intValue unboxes the boxed Integer kept in the Object state array.
        int first = Conversions.intValue(state[2]);
        int second = Conversions.intValue(state[3]);
        AllClientBean.DataBean client = (AllClientBean.DataBean) state[4];
        ClientStatusSelectFragment.AllClientItemClickListener.openClientDetails(listener, view, first, second, client, (JoinPoint) state[5]);
        return null;
    }
}
