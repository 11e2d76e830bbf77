/*
 * Finds the nearby-clients activity's map, info panel and action views in the given root and
 * stores them in the activity's fields. Clicks on navigation, call, new_schedule and back are
 * routed through debouncing listeners to the activity's onClick, which tells them apart by id.
 * unbind clears every activity field and listener, and may run only once.
 */
package com.jalvotra.insurance.fragment.client;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.jalvotra.insurance.R;

/***
 * 地图视图绑定
 */
public class ClientNearActivity_ViewBinding implements Unbinder
{
    private ClientNearActivity target;

    /**
     * The clickable views are kept so unbind can remove their click listeners. Unbind also nulls
     * these fields.
     */
    private View viewNavigation;

    private View viewCall;

    private View viewNewSchedule;

    private View viewBack;




    /**
     * Each lookup throws at bind time if its id is missing or the view has the wrong type. The
     * error names the field or method given in the description string.
     */
    public ClientNearActivity_ViewBinding(final ClientNearActivity target, View view)
    {
        this.target = target;
        target.mMapView = Utils.findRequiredViewAsType(view, R.id.map, "field 'mMapView'", MapView.class);
        target.mClientInfo = Utils.findRequiredViewAsType(view, R.id.info, "field 'mClientInfo'", FrameLayout.class);
        target.mName = Utils.findRequiredViewAsType(view, R.id.name, "field 'mName'", TextView.class);
        target.mStatus = Utils.findRequiredViewAsType(view, R.id.status, "field 'mStatus'", LinearLayout.class);
        target.mLabel = Utils.findRequiredViewAsType(view, R.id.label, "field 'mLabel'", TextView.class);
        target.mAddress = Utils.findRequiredViewAsType(view, R.id.address, "field 'mAddress'", TextView.class);
        target.mPolicy = Utils.findRequiredViewAsType(view, R.id.policy, "field 'mPolicy'", TextView.class);
        View view2;
        // The view2 local holds the clickable views, so the root parameter stays available for the
        // lookups that follow.
        view2 = Utils.findRequiredView(view, R.id.navigation, "field 'navigation' and method 'onClick'");
        target.navigation = Utils.castView(view2, R.id.navigation, "field 'navigation'", ImageView.class);
        viewNavigation = view2;
        view2.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view2 = Utils.findRequiredView(view, R.id.call, "field 'mCall' and method 'onClick'");
        target.mCall = Utils.castView(view2, R.id.call, "field 'mCall'", TextView.class);
        viewCall = view2;
        view2.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view2 = Utils.findRequiredView(view, R.id.new_schedule, "field 'mNewSchedule' and method 'onClick'");
        target.mNewSchedule = Utils.castView(view2, R.id.new_schedule, "field 'mNewSchedule'", TextView.class);
        viewNewSchedule = view2;
        view2.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        // This line reassigns the parameter from the root to the back view. Every lookup on the
        // root must therefore come before it.
        view = Utils.findRequiredView(view, R.id.back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind()
    {
        // Reading target into a local lets the binding be marked spent before the fields are
        // cleared. A second unbind then finds null and throws.
        ClientNearActivity target = this.target;
        if(target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mMapView = null;
        target.mClientInfo = null;
        target.mName = null;
        target.mStatus = null;
        target.mLabel = null;
        target.mAddress = null;
        target.mPolicy = null;
        target.navigation = null;
        target.mCall = null;
        target.mNewSchedule = null;
        // The listener removed from the call view here may be the activity itself, set in
        // onMarkerClick, rather than the debouncing one attached above.
        viewNavigation.setOnClickListener(null);
        viewNavigation = null;
        viewCall.setOnClickListener(null);
        viewCall = null;
        viewNewSchedule.setOnClickListener(null);
        viewNewSchedule = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
