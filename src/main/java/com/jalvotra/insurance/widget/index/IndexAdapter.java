/*
 * Feeds a RecyclerView from one flat list of IndexItem rows: data rows from setData sit after the
 * header rows, and rows from group adapters are appended at the end. Title and content rows are
 * created and bound through headerBinder. Any other view type goes to a binder looked up by that
 * type, first in fixedBinders and then in groupBinders. Each created holder gets click and
 * long-click handlers that read the holder's current position and route to the matching listener.
 * Every change to the list ends with notifyDataSetChanged, so the whole list redraws.
 */
package com.jalvotra.insurance.widget.index;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

class IndexAdapter<T extends IndexData> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //当前用于recycleview的所有items,包含header、普通item
    private ArrayList<IndexItem<T>> items = new ArrayList<>();
    //header
    private ArrayList<IndexItem<T>> headers = new ArrayList<>();

    /**
     * Rows added by group adapters through addGroup; setData compares against its size to tell
     * whether data rows are present in items.
     */
    private ArrayList<IndexItem<T>> groupItems = new ArrayList<>();
    /**
     * The list last passed to setData, kept by reference so the next setData can take exactly
     * those rows out of items; null until the first call.
     */
    private ArrayList<IndexItem<T>> dataList;
    // 个性化 ViewHolder
    private SparseArray<Object> fixedBinders = new SparseArray<>();
    // 分组 ViewHolder
    private SparseArray<IndexBaseAdapter> groupBinders = new SparseArray<>();

    // IndexItem<Data>的的点击事件
    private BaseIndexAdapter.ItemClickListener<T> itemClickListener;
    private BaseIndexAdapter.ItemLongClickListener<T> itemLongClickListener;

    /**
     * Header listeners receive the row's header data instead of T; with a null listener header
     * clicks do nothing, while header long clicks are still consumed.
     */
    private BaseIndexAdapter.HeaderClickListener headerClickListener;
    private BaseIndexAdapter.HeaderLongClickListener headerLongClickListener;

    /**
     * Creates and binds both TYPE_TITLE and TYPE_CONTENT rows without a null check, so it must be
     * set before any such row is created or bound.
     */
    private BaseIndexAdapter<T> headerBinder;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each row carries its own view type, so RecyclerView only reuses a holder for rows of the
        // type it was created for, which the dispatch below relies on.
        return items.get(position).getItemType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IndexItem<T> indexItem = this.items.get(position);
        int viewType = getItemViewType(position);
        // TYPE_TITLE: header, TYPE_CONTENT: group
        if (viewType == IndexItem.TYPE_TITLE) {
            // 恢复被设为 INVISIBLE 的 header 布局
            if (View.INVISIBLE == holder.itemView.getVisibility()) {
                // Holders are recycled, so one hidden while it showed another header would
                // otherwise stay hidden after being bound to a new one.
                holder.itemView.setVisibility(View.VISIBLE);
            }
            headerBinder.onBindIndexViewHolder(holder, indexItem.getHeaderData());
        } else if (viewType == IndexItem.TYPE_CONTENT) {
            headerBinder.onBindItemViewHolder(holder, indexItem.getData());
        } else {
            // Any other view type must be registered in one of the two maps; a type found in
            // neither gives a null binder and the call below throws NullPointerException.
            SparseArray<? extends Object> binders = this.fixedBinders.indexOfKey(viewType) >= 0 ? this.fixedBinders : this.groupBinders;
            // Raw, because header/footer rows hold data of their own type rather than T.
            ViewBinder binder = (ViewBinder) binders.get(viewType);
            binder.onBindViewHolder(holder, ((IndexItem) indexItem).getData());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == IndexItem.TYPE_TITLE) {
            viewHolder = headerBinder.onCreateIndexViewHolder(parent);
        } else if (viewType == IndexItem.TYPE_CONTENT) {
            viewHolder = headerBinder.onCreateItemViewHolder(parent);
        } else {
            // A key present in fixedBinders wins over the same key in groupBinders.
            SparseArray<? extends Object> binders = this.fixedBinders.indexOfKey(viewType) >= 0 ? this.fixedBinders : this.groupBinders;
            ViewBinder<T, RecyclerView.ViewHolder> binder = (ViewBinder) binders.get(viewType);
            viewHolder = binder.onCreateViewHolder(parent);
        }
        // Final copy so the anonymous listeners can reach the holder; they ask it for its position
        // at click time instead of capturing it now, because rows can move after the holder is
        // created.
        final RecyclerView.ViewHolder viewHolder2 = viewHolder;


        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                int position = viewHolder2.getAdapterPosition();
                // NO_POSITION means the row was removed or a layout update is pending, so there is
                // no item to report.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                final IndexItem<T> indexItem = items.get(position);
                // viewType is the type this holder was created for, which stays valid because the
                // holder is only reused for rows of that type.
                if (viewType == IndexItem.TYPE_TITLE) {
                    if (headerClickListener != null) {
                        headerClickListener.onClick(view, position, indexItem.getHeaderData());
                    }
                } else if (viewType == IndexItem.TYPE_CONTENT) {
                    if (itemClickListener != null) {
                        // Content rows report both the group position stored on the item and the
                        // flat adapter position.
                        itemClickListener.onItemClick(view, indexItem.getGroupPosition(), position, indexItem.getData());
                    }
                } else {
                    SparseArray<? extends Object> binders = fixedBinders.indexOfKey(viewType) >= 0 ? fixedBinders : groupBinders;
                    ViewBinder binder = (ViewBinder) binders.get(viewType);
                    // Unlike binding, a missing binder here is tolerated and the click is simply
                    // ignored.
                    if (binder != null) {
                        ViewBinder.ClickListener clickListener = binder.getClickListener();
                        if (clickListener != null) {
                            clickListener.onClick(view, position, ((IndexItem) indexItem).getData());
                        }
                    }
                }
            }
        });
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                boolean handled = true; // header、group 未设置监听时默认消费长按事件
                int position = viewHolder2.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    // Returning false leaves the long press unconsumed for a row that no longer
                    // has a position.
                    return false;
                }
                final IndexItem<T> indexItem = items.get(position);
                if (viewType == IndexItem.TYPE_TITLE) {
                    if (headerLongClickListener != null) {
                        handled = headerLongClickListener.onLongClick(view, position, indexItem.getHeaderData());
                    }
                } else if (viewType == IndexItem.TYPE_CONTENT) {
                    if (itemLongClickListener != null) {
                        handled = itemLongClickListener.onLongClick(view, indexItem.getGroupPosition(), position, indexItem.getData());
                    }
                } else {
                    // Other row types do not consume the long press unless their binder's listener
                    // returns true.
                    handled = false;
                    SparseArray<? extends Object> binders = fixedBinders.indexOfKey(viewType) >= 0 ? fixedBinders : groupBinders;
                    ViewBinder binder = (ViewBinder) binders.get(viewType);
                    if (binder != null) {
                        ViewBinder.LongClickListener longClickListener = binder.getLongClickListener();
                        if (longClickListener != null) {
                            handled = longClickListener.onLongClick(view, position, ((IndexItem) indexItem).getData());
                        }
                    }
                }
                return handled;
            }
        });

        return viewHolder;
    }

    /**
     * Returns the live list itself, not a copy; changes made through it reach RecyclerView only
     * after a notify call.
     */
    ArrayList<IndexItem<T>> getItems() {
        return items;
    }

    void setItemClickListener(BaseIndexAdapter.ItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    void setItemLongClickListener(BaseIndexAdapter.ItemLongClickListener<T> itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    void setHeaderClickListener(BaseIndexAdapter.HeaderClickListener headerClickListener) {
        this.headerClickListener = headerClickListener;
    }

    void setHeaderLongClickListener(BaseIndexAdapter.HeaderLongClickListener headerLongClickListener) {
        this.headerLongClickListener = headerLongClickListener;
    }

    void setHeaderBinder(BaseIndexAdapter<T> headerBinder) {
        this.headerBinder = headerBinder;
    }

    /**
     * Group rows are appended after every existing row. A second adapter with the same view type
     * replaces the first one's binder while both sets of rows stay, so all of them bind through
     * the newer adapter.
     */
    void addGroup(IndexBaseAdapter adapter) {
        this.groupItems.addAll(adapter.getItems());
        this.items.addAll(adapter.getItems());
        this.groupBinders.put(adapter.getItemViewType(), adapter);
        notifyDataSetChanged();
    }

    /**
     * Replaces the previous data rows with data, placing them after the header rows and before the
     * group rows. Example: with no headers, 3 group rows and 5 old data rows, items holds 8 > 0 +
     * 3, so the 5 are removed and the new rows go in at index 0 ahead of the groups. data must not
     * be null, since addAll would throw.
     */
    void setData(ArrayList<IndexItem<T>> data) {
        //说明dataList已经有数据了
        if (dataList != null && items.size() > headers.size() + groupItems.size()) {
            // removeAll drops every row equal to any element of the old list, not just one
            // occurrence of each.
            this.items.removeAll(dataList);
        }
        dataList = data;
        this.items.addAll(headers.size(), data);
        notifyDataSetChanged();
    }

    /**
     * Removes this adapter's rows and the binder for its view type; rows of another group
     * registered under the same type would then have no binder.
     */
    void removeGroup(IndexBaseAdapter adapter) {
        this.groupItems.removeAll(adapter.getItems());
        if (this.items.size() > 0)
            this.items.removeAll(adapter.getItems());
        this.groupBinders.remove(adapter.getItemViewType());
        notifyDataSetChanged();
    }
}
