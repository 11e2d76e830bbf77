package com.jalvotra.insurance.widget.index;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Creates and binds the rows of one header/footer view type, and hands out their listeners.
 */
public interface ViewBinder<T, VH extends RecyclerView.ViewHolder> {

    VH onCreateViewHolder(ViewGroup parent);

    void onBindViewHolder(VH holder, T data);

    ClickListener<T> getClickListener();

    LongClickListener<T> getLongClickListener();

    interface ClickListener<T> {
        void onClick(View v, int position, T data);
    }

    interface LongClickListener<T> {
        boolean onLongClick(View v, int position, T data);
    }
}
