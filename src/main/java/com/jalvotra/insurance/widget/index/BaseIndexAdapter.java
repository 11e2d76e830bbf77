/*
 * Holds the entries an IndexLayout shows and lets subclasses create and bind the index title rows
 * and the data rows. IndexLayout registers an observer here. setData fires onChanged, which makes
 * the layout copy the current list and index it again. A new click listener fires
 * onListenerChanged, which passes it to the layout's inner adapter.
 */
package com.jalvotra.insurance.widget.index;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalvotra.insurance.widget.index.observer.IndexObservable;
import com.jalvotra.insurance.widget.index.observer.IndexObserver;

import java.util.List;

/**
 * Data of an IndexLayout: the entries to index and the rows that show them. setData makes the
 * layout index the entries again.
 */
public abstract class BaseIndexAdapter<T extends IndexData> {
    /**
     * There is one observable per adapter; IndexLayout.setAdapter adds its observer through
     * registerObserver.
     */
    private final IndexObservable observable = new IndexObservable();
    private List<T> items;
    private IndexCallback<T> indexCallback;
    private ItemClickListener<T> itemClickListener;

    //索引标题行
    public abstract RecyclerView.ViewHolder onCreateIndexViewHolder(ViewGroup parent);

    public abstract void onBindIndexViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    //数据行
    public abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent);

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, T entity);

    /**
     * Also clears any callback left by an earlier setData call.
     */
    public void setData(List<T> items) {
        setData(items, null);
    }

    /**
     * The callback is called on the main thread once these items are indexed and shown.
     */
    public void setData(List<T> items, IndexCallback<T> callback) {
        // The list is stored as given. IndexLayout copies it when a run starts, so later changes
        // to it are not seen by a run already under way.
        this.items = items;
        this.indexCallback = callback;
        observable.notifyChanged();
    }

    public void setOnItemClickListener(ItemClickListener<T> listener) {
        this.itemClickListener = listener;
        observable.notifyListenerChanged();
    }

    public void setItemClickListener(ItemClickListener<T> listener) {
        setOnItemClickListener(listener);
    }

    public List<T> getItems() {
        return items;
    }

    IndexCallback<T> getIndexCallback() {
        return indexCallback;
    }

    ItemClickListener<T> getItemClickListener() {
        return itemClickListener;
    }

    void registerObserver(IndexObserver observer) {
        observable.registerObserver(observer);
    }

    public interface ItemClickListener<T> {
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }

    public interface ItemLongClickListener<T> {
        boolean onLongClick(View v, int originalPosition, int currentPosition, T entity);
    }

    public interface HeaderClickListener {
        void onClick(View v, int position, String title);
    }

    public interface HeaderLongClickListener {
        boolean onLongClick(View v, int position, String title);
    }

    public interface IndexCallback<T> {
        void onIndexed(List<IndexItem<T>> items);
    }
}
