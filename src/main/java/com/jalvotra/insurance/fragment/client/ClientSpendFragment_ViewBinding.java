/*
 * Connects ClientSpendFragment to its layout. The constructor looks up each required view by id,
 * casts it to its field type and assigns it to the target, then attaches click listeners on the
 * add and editor views that forward to target.onClick. unbind clears those fields and listeners,
 * and a second call throws IllegalStateException.
 */
package com.jalvotra.insurance.fragment.client;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.widget.EmptyRecyclerView;

public class ClientSpendFragment_ViewBinding implements Unbinder {
    private ClientSpendFragment target;

    /**
     * Kept so that unbind can remove this view's listener after the target's field has been
     * cleared.
     */
    private View viewAdd;

    private View viewEditor;

    /**
     * Each lookup is required, so a layout missing one of these ids fails here, and the
     * description strings name the field in that failure.
     */
    public ClientSpendFragment_ViewBinding(final ClientSpendFragment target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", EmptyRecyclerView.class);
        target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", TextView.class);
        view = Utils.findRequiredView(source, R.id.add, "field 'mAddView' and method 'onClick'");
        target.mAddView = Utils.castView(view, R.id.add, "field 'mAddView'", TextView.class);
        viewAdd = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not
        // run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.editor, "field 'mEditorView' and method 'onClick'");
        target.mEditorView = Utils.castView(view, R.id.editor, "field 'mEditorView'", TextView.class);
        viewEditor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mSpend = Utils.findRequiredViewAsType(source, R.id.spend, "field 'mSpend'", TextView.class);
        target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", RelativeLayout.class);
        target.mEditorSpendViewRoot = Utils.findRequiredViewAsType(source, R.id.editor_spend_view_root, "field 'mEditorSpendViewRoot'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ClientSpendFragment target = this.target;
        // A null target marks the bindings as already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mEmpty = null;
        target.mAddView = null;
        target.mEditorView = null;
        target.mSpend = null;
        target.mHeader = null;
        target.mEditorSpendViewRoot = null;

        viewAdd.setOnClickListener(null);
        viewAdd = null;
        viewEditor.setOnClickListener(null);
        viewEditor = null;
    }
}
