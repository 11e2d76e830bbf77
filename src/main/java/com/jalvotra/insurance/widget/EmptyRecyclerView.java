/*
 * A RecyclerView that trades places with a separate empty view. Setting the adapter, setting the
 * empty view, or the adapter reporting inserts, removals or a full change makes it compare the
 * item count to zero and show exactly one of the two views.
 */
package com.jalvotra.insurance.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class EmptyRecyclerView extends RecyclerView {
    /*
     * View used when the list is empty
     * */
    private View emptyView;

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Only these three callbacks recheck; item moves and range changes don't.
     */
    final private AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyState();
        }

        @Override
        public void onChanged() {
            updateEmptyState(); // if adapter.notifyDataSetChanged() was called
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyState();
        }
    };

    private void updateEmptyState() {
        // Does nothing until both an empty view and an adapter exist.
        if (emptyView != null && getAdapter() != null) {
            final boolean emptyViewVisible = getAdapter().getItemCount() == 0;
            emptyView.setVisibility(emptyViewVisible ? VISIBLE : GONE);
            // The list itself is set to GONE while empty, so the empty view can take its place.
            setVisibility(emptyViewVisible ? GONE : VISIBLE);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The old adapter is unregistered so its later changes no longer toggle these views.
        final Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
        // Checks at once, because no observer callback fires for data the adapter already holds.
        updateEmptyState();
    }

    /*
     * Call this method to specify the view shown when the list is empty.
     * */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyState();
    }
}
