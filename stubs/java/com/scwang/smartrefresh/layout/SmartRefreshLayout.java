/*
 * Stand-in for SmartRefreshLayout (com.scwang.smartrefresh:SmartRefreshLayout 1.x), which no
 * registry here serves. A plain layout that hosts its content child, with no header, footer or
 * pull gesture: autoRefresh starts a refresh and calls the refresh listener, a RecyclerView
 * content scrolled to its end starts a load-more and calls the load-more listener, and the finish
 * calls end them.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private int mState = STATE_NONE;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RecyclerView) {
                ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        // At the end of a list that has been scrolled away from its top.
                        if (!recyclerView.canScrollVertically(1) && recyclerView.canScrollVertically(-1)) {
                            startLoadMore();
                        }
                    }
                });
            }
        }
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    /**
     * Starts a refresh unless refreshing is off or one is running; the listener is called once
     * the layout is attached and the main looper runs.
     */
    @Override
    public boolean autoRefresh() {
        if (!mEnableRefresh || mState != STATE_NONE) {
            return false;
        }
        mState = STATE_REFRESHING;
        post(new Runnable() {
            @Override
            public void run() {
                if (mState == STATE_REFRESHING && mRefreshListener != null) {
                    mRefreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    private void startLoadMore() {
        if (!mEnableLoadMore || mState != STATE_NONE || mLoadMoreListener == null) {
            return;
        }
        mState = STATE_LOADING;
        mLoadMoreListener.onLoadMore(this);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        return finish(STATE_REFRESHING, delayed);
    }

    /**
     * success only changes the header's text in the library; there is no header here.
     */
    @Override
    public RefreshLayout finishRefresh(boolean success) {
        return finish(STATE_REFRESHING, 0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed, boolean success) {
        return finish(STATE_REFRESHING, delayed);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        return finish(STATE_LOADING, delayed);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        return finish(STATE_LOADING, 0);
    }

    private RefreshLayout finish(final int state, int delayed) {
        Runnable end = new Runnable() {
            @Override
            public void run() {
                if (mState == state) {
                    mState = STATE_NONE;
                }
            }
        };
        if (delayed > 0) {
            postDelayed(end, delayed);
        } else {
            end.run();
        }
        return this;
    }
}
