/*
 * AspectJ around-advice closure whose run reads the fragment, a boxed position and a view from
 * state and calls the fragment's onItemClick; unlike the other two closures it carries no join
 * point.
 */
package com.jalvotra.insurance.fragment.client;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ClientTypeSelectClickClosure extends AroundClosure {
    public ClientTypeSelectClickClosure(Object[] refs) {
        super(refs);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ClientTypeSelectFragment fragment = (ClientTypeSelectFragment) state[0];
        // The order in state is position before view, which is the reverse of the onItemClick
        // argument order.
        int position = Conversions.intValue(state[1]);
        View view = (View) state[2];
        fragment.onItemClick(position, view);
        return null;
    }
}
