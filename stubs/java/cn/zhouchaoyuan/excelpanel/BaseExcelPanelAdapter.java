/*
 * Stand-in for cn.zhouchaoyuan.excelpanel.BaseExcelPanelAdapter (zhouchaoyuan excelPanel), which
 * no registry here serves. T is a top header item, L a left header item, M a cell; the cells are
 * majorData.get(row).get(column), a row per left item. Only the members the app calls.
 */
package cn.zhouchaoyuan.excelpanel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseExcelPanelAdapter<T, L, M> {

    private List<L> leftData;
    private List<T> topData;
    private List<List<M>> majorData;
    private ExcelPanel panel;

    public BaseExcelPanelAdapter(Context context) {
    }

    public abstract RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindTopViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract RecyclerView.ViewHolder onCreateLeftViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindLeftViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract RecyclerView.ViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindCellViewHolder(RecyclerView.ViewHolder holder, int verticalPosition,
                                              int horizontalPosition);

    /** The corner above the left column. */
    public abstract View onCreateTopLeftView();

    public void setAllData(List<L> leftData, List<T> topData, List<List<M>> majorData) {
        this.leftData = leftData;
        this.topData = topData;
        this.majorData = majorData;
    }

    public T getTopItem(int position) {
        return topData.get(position);
    }

    public L getLeftItem(int position) {
        return leftData.get(position);
    }

    public M getMajorItem(int verticalPosition, int horizontalPosition) {
        return majorData.get(verticalPosition).get(horizontalPosition);
    }

    /** Builds the panel's table again from the data. */
    public final void notifyDataSetChanged() {
        if (panel != null) {
            panel.fill();
        }
    }

    int getTopCount() {
        return topData == null ? 0 : topData.size();
    }

    int getLeftCount() {
        return leftData == null ? 0 : leftData.size();
    }

    void attach(ExcelPanel panel) {
        this.panel = panel;
    }
}
