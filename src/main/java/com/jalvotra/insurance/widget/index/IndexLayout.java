/*
 * Stacks a RecyclerView with an index letter bar at its right edge and fills the list from a
 * BaseIndexAdapter. Whenever the adapter's data changes, index copies the list and hands it to a
 * single shared worker thread. There, buildItems gives each entry its letter, sorts the entries
 * and inserts title rows. The result is posted back to the main thread, given to the inner
 * IndexAdapter and then to the bar. The indexRun counter and the current indexAdapter decide
 * whether a finished run may still be shown. Touching the bar scrolls the list, and scrolling the
 * list moves the bar's highlight.
 */
package com.jalvotra.insurance.widget.index;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.util.DensityUtil;
import com.jalvotra.insurance.widget.index.observer.IndexObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * A list grouped by the first letter of each entry's pinyin, with a title row per letter and the
 * A-Z bar on the right. Entries are indexed on a worker thread each time the adapter's data is set;
 * a run that a newer setData has overtaken is skipped.
 */
public class IndexLayout extends FrameLayout {
    //只比较首字母，组内保持原顺序
    public static final int MODE_FAST = 0;
    //索引在一个后台线程上依次进行
    private static final Executor INDEXER = Executors.newSingleThreadExecutor(new ThreadFactory() {
        // One thread is shared by every IndexLayout, so runs execute one after another and
        // TAGGED_NAMES is never touched by two threads. As a daemon, it does not keep the JVM from
        // exiting.
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "index");
            thread.setDaemon(true);
            return thread;
        }
    });

    /**
     * The tagged names that indexing replaced by their text, by entry, so that the same entries
     * indexed again keep their letter. Used on the indexing thread only.
     */
    private static final Map<IndexData, String> TAGGED_NAMES = new WeakHashMap<>();

    private RecyclerView recyclerView;
    private IndexBar indexBar;
    private RecyclerView.LayoutManager layoutManager;
    private IndexAdapter indexAdapter;
    private int compareMode = MODE_FAST;
    //每次重新索引加一，只有最后一次会被索引和显示
    private volatile int indexRun;
    /**
     * Worker results are posted through this handler, so the adapter and the bar are only changed
     * on the main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public IndexLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indexBar = new IndexBar(context);
        indexBar.setStyle(new ColorDrawable(Color.TRANSPARENT), 0xFF666666,
                ContextCompat.getColor(context, R.color.blue), sp(12), DensityUtil.dp2px(4));
        addView(indexBar, new LayoutParams(DensityUtil.dp2px(24), LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        indexBar.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches that miss every letter are still consumed. On down and move, the touched
                // letter is highlighted and its title row is scrolled to the top. Lifting the
                // finger changes nothing.
                int index = indexBar.indexAt(event.getY());
                if (index < 0) {
                    return true;
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                    indexBar.setSelectedIndex(index);
                    scrollToSection(indexBar.getSectionPosition());
                }
                return true;
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // Keeps the bar's highlight on the letter of the first visible row. Only a
                // LinearLayoutManager or a subclass gets this; other layout managers don't update
                // the highlight on scroll.
                if (layoutManager instanceof LinearLayoutManager) {
                    indexBar.selectForPosition(((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition());
                }
            }
        });
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    private void scrollToSection(int position) {
        if (position < 0) {
            return;
        }
        // With offset 0, scrollToPositionWithOffset puts the title row at the top of the list,
        // while scrollToPosition only brings it into view.
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        } else {
            recyclerView.scrollToPosition(position);
        }
    }

    /**
     * The RecyclerView lays out nothing without a layout manager. It is kept here too because the
     * scroll sync and scrollToSection check its type.
     */
    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * MODE_FAST (0) orders by index letter only; any other mode orders each letter's entries by
     * their full pinyin.
     */
    public void setCompareMode(int compareMode) {
        this.compareMode = compareMode;
    }

    /**
     * Data already set on the adapter is indexed at once; later setData calls index again.
     */
    public <T extends IndexData> void setAdapter(final BaseIndexAdapter<T> adapter) {
        // The caller's adapter only supplies data and row binding; the inner IndexAdapter holds
        // the built rows.
        final IndexAdapter<T> realAdapter = new IndexAdapter<>();
        realAdapter.setHeaderBinder(adapter);
        realAdapter.setItemClickListener(adapter.getItemClickListener());
        indexAdapter = realAdapter;
        recyclerView.setAdapter(realAdapter);
        adapter.registerObserver(new IndexObserver() {
            @Override
            public void onChanged() {
                // Observers from earlier setAdapter calls stay registered, but they stop indexing
                // once their inner adapter has been replaced.
                if (realAdapter != indexAdapter) {
                    return;
                }
                index(adapter, realAdapter);
            }

            @Override
            public void onListenerChanged() {
                realAdapter.setItemClickListener(adapter.getItemClickListener());
            }
        });
        // Data set before setAdapter had no observer to trigger indexing, so it is indexed here.
        if (adapter.getItems() != null) {
            index(adapter, realAdapter);
        }
    }

    /**
     * This needs setAdapter to have been called, because the footer rows go into the current inner
     * adapter.
     */
    public void addFooterAdapter(IndexBaseAdapter adapter) {
        indexAdapter.addGroup(adapter);
    }

    public void removeFooterAdapter(IndexBaseAdapter adapter) {
        indexAdapter.removeGroup(adapter);
    }

    private <T extends IndexData> void index(BaseIndexAdapter<T> adapter, final IndexAdapter<T> realAdapter) {
        // A copy, because the caller may change its list while the worker reads it.
        final List<T> data = adapter.getItems() == null ? new ArrayList<T>() : new ArrayList<>(adapter.getItems());
        final BaseIndexAdapter.IndexCallback<T> callback = adapter.getIndexCallback();
        // Mode and callback are fixed at this point, so a setCompareMode during a run applies from
        // the next indexing.
        final int mode = compareMode;
        // Each run gets a new number. Example: two quick setData calls queue runs 1 and 2. When
        // run 1 starts, indexRun is already 2, so it returns without building.
        final int run = ++indexRun;
        INDEXER.execute(new Runnable() {
            @Override
            public void run() {
                if (run != indexRun) {
                    return;
                }
                final ArrayList<IndexItem<T>> items = buildItems(data, mode);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again because a newer setData or setAdapter may have arrived
                        // while this run was building. In that case its rows are dropped and
                        // nothing is shown, and the callback is not called.
                        if (run != indexRun || realAdapter != indexAdapter) {
                            return;
                        }
                        realAdapter.setData(items);
                        // The bar is filled after the adapter, from the adapter's full row list,
                        // so its section positions match the rows as shown.
                        indexBar.setData(true, (ArrayList) realAdapter.getItems());
                        if (callback != null) {
                            callback.onIndexed(items);
                        }
                    }
                });
            }
        });
    }

    /**
     * Gives each entry its pinyin and index letter ("#" when it doesn't start with a letter),
     * sorts by letter with "#" last, and puts a title row before each letter's entries. A name
     * tagged "#B#text" is indexed under B, shown as "text" and ordered by it.
     */
    private static <T extends IndexData> ArrayList<IndexItem<T>> buildItems(List<T> data, int mode) {
        List<IndexItem<T>> entries = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            T entity = data.get(i);
            // A null name counts as empty, and surrounding spaces are ignored.
            String name = entity.getFieldIndexBy() == null ? "" : entity.getFieldIndexBy().trim();
            String tagged = TAGGED_NAMES.get(entity);
            // An earlier run may have replaced a tagged name with its text. If the entry still
            // holds exactly that text, the tagged name is used again, so the entry keeps the tag's
            // letter. A renamed entry loses the tag.
            if (tagged != null && PinyinUtil.pinyinOf(tagged).equals(name)) {
                name = tagged;
            }
            String key;
            if (PinyinUtil.isPinyinTagged(name)) {
                key = PinyinUtil.letterTag(name).toUpperCase();
                String text = PinyinUtil.pinyinOf(name);
                // The entry's own field is overwritten with the display text, which is why the
                // tagged name is remembered in TAGGED_NAMES.
                entity.setFieldIndexBy(text);
                entity.setFieldPinyinIndexBy(PinyinUtil.toPinyin(text));
                TAGGED_NAMES.put(entity, name);
            } else {
                String pinyin = PinyinUtil.toPinyin(name);
                entity.setFieldPinyinIndexBy(pinyin);
                // Names whose pinyin doesn't begin with a letter go under #.
                key = PinyinUtil.startsWithLetter(pinyin) ? pinyin.substring(0, 1).toUpperCase() : "#";
            }
            // The letter is also stored as the row's title text, and i keeps the entry's position
            // in the caller's list.
            entries.add(new IndexItem<>(IndexItem.TYPE_CONTENT, key, key, name, entity, i, 0));
        }

        final KeyComparator<T> byKey = new KeyComparator<>();
        final PinyinComparator<T> byName = new PinyinComparator<>();
        final boolean fast = mode == MODE_FAST;
        // Collections.sort is stable, so in MODE_FAST entries under the same letter stay in the
        // caller's order. # entries always come after every letter, whatever the key comparator
        // would say about the # character.
        Collections.sort(entries, new Comparator<IndexItem<T>>() {
            @Override
            public int compare(IndexItem<T> a, IndexItem<T> b) {
                boolean aOther = "#".equals(a.getKey());
                boolean bOther = "#".equals(b.getKey());
                if (aOther != bOther) {
                    return aOther ? 1 : -1;
                }
                int result = byKey.compareByKey(a, b);
                return result != 0 || fast ? result : byName.compareItems(a, b);
            }
        });

        ArrayList<IndexItem<T>> items = new ArrayList<>();
        String lastKey = null;
        for (IndexItem<T> entry : entries) {
            // The entries are sorted by key, so a title row is added once per letter, right before
            // that letter's first entry. Example: sorted keys A, A, B, # give title A, A, A, title
            // B, B, title #, #.
            if (!entry.getKey().equals(lastKey)) {
                lastKey = entry.getKey();
                // Title rows carry no data and position -1.
                items.add(new IndexItem<T>(IndexItem.TYPE_TITLE, lastKey, lastKey, null, null, -1, 0));
            }
            items.add(entry);
        }
        return items;
    }
}
