/*
 * Binds the client-reminder fragment's list, empty-state label, and add and editor buttons from
 * the given root into the fragment's fields. Clicks on add and editor go through debouncing
 * listeners to the fragment's onClick. unbind clears the fields and listeners, and throws if
 * called a second time.
 */
package com.jalvotra.insurance.fragment.client;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvotra.insurance.R;

/**
 * 客户提醒
 */
public class ClientRemindFragment_ViewBinding implements Unbinder
{
    private ClientRemindFragment target;

    private View viewAdd;
    private View viewEditor;


    public ClientRemindFragment_ViewBinding(final ClientRemindFragment target, View view)
    {
        this.target = target;
        // The list and the empty-state label are only stored; neither gets a click listener.
        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mEmpty = Utils.findRequiredViewAsType(view, R.id.empty, "field 'mEmpty'", TextView.class);
        View view2;
        // A missing id or wrong view type throws here, and the description string names the field
        // and the onClick method.
        view2 = Utils.findRequiredView(view, R.id.add, "field 'mAddView' and method 'onClick'");
        target.mAddView = Utils.castView(view2, R.id.add, "field 'mAddView'", TextView.class);
        viewAdd = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view2 = Utils.findRequiredView(view, R.id.editor, "field 'mEditorView' and method 'onClick'");
        target.mEditorView = Utils.castView(view2, R.id.editor, "field 'mEditorView'", TextView.class);
        viewEditor = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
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
        ClientRemindFragment target = this.target;
        if(target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled before the other fields are cleared, so the binding counts as spent
        // from this point on.
        this.target = null;
        target.mRecyclerView = null;
        target.mEmpty = null;
        target.mAddView = null;
        target.mEditorView = null;
        viewAdd.setOnClickListener(null);
        viewAdd = null;
        viewEditor.setOnClickListener(null);
        viewEditor = null;
    }
}
