/*
 * Lets AspectJ around advice proceed with a ClientFragment item event by calling onItemClick on a
 * captured TypeViewOnItemClick listener.
 */
package com.jalvotra.insurance.fragment;

import android.view.View;
import android.widget.AdapterView;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ClientFragmentItemLongClickClosure extends AroundClosure {
    public ClientFragmentItemLongClickClosure(Object[] args) { super(args); }
    @Override
    public Object run(Object[] args) {
        // Unboxes slots 3 and 4 for the int position and long id; run's own args are ignored, so
        // only the captured state matters.
        Object[] state = this.state;
        ((ClientFragment.TypeViewOnItemClick) state[0]).onItemClick((AdapterView) state[1], (View) state[2], Conversions.intValue(state[3]), Conversions.longValue(state[4]));
        return null;
    }
}
