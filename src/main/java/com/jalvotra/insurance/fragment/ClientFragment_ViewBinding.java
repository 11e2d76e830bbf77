/*
 * Binds ClientFragment's views: it looks up the required dropdown menu and attaches a debouncing
 * click listener to the near, add_client and search views, each forwarding to the fragment's
 * onClick. The three views are kept so that unbind can detach their listeners and clear the
 * references.
 */
package com.jalvotra.insurance.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.widget.DropDownMenu;

public class ClientFragment_ViewBinding implements Unbinder {
    private ClientFragment target;

    private View nearView;

    private View addClientView;

    private View searchView;

    public ClientFragment_ViewBinding(final ClientFragment target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups throw if an id is absent from the layout, so the layout must
        // contain dropDownMenu, near, add_client and search.
        target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
        view = Utils.findRequiredView(source, R.id.near, "method 'onClick'");
        nearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_client, "method 'onClick'");
        addClientView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ClientFragment target = this.target;
        // unbind may run once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDropDownMenu = null;

        nearView.setOnClickListener(null);
        nearView = null;
        addClientView.setOnClickListener(null);
        addClientView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
