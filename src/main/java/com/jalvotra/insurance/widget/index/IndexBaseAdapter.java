package com.jalvotra.insurance.widget.index;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows added after (footer) the indexed data. Each data entry becomes one row of this adapter's
 * view type, under the given index letter and title (both may be null: no entry in the index bar).
 * The rows take no clicks.
 */
public abstract class IndexBaseAdapter<D> implements ViewBinder<D, RecyclerView.ViewHolder> {
    private final String index;
    private final String indexTitle;
    private final List<D> data;
    //建好后保持不变，IndexAdapter 按对象移除
    private List<IndexItem<D>> items;

    public IndexBaseAdapter(String index, String indexTitle, List<D> data) {
        this.index = index;
        this.indexTitle = indexTitle;
        this.data = data;
    }

    /**
     * The view type of these rows; it must differ from the index adapter's own two types.
     */
    public abstract int getItemViewType();

    /**
     * Built once, from the data as it is on the first call, so that the same rows can be removed
     * again.
     */
    public List<IndexItem<D>> getItems() {
        if (items == null) {
            items = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                items.add(new IndexItem<>(getItemViewType(), index, indexTitle, null, data.get(i), i, 2));
            }
        }
        return items;
    }

    @Override
    public ClickListener<D> getClickListener() {
        return null;
    }

    @Override
    public LongClickListener<D> getLongClickListener() {
        return null;
    }
}
