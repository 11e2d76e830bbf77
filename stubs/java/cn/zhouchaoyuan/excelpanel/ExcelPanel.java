/*
 * Stand-in for cn.zhouchaoyuan.excelpanel.ExcelPanel (zhouchaoyuan excelPanel), which no registry
 * here serves: a plain table that scrolls both ways, filled from the adapter, the corner view and
 * the top headers in the first row, then a row per left header with its cells. The corner and the
 * left headers stay in place while the top headers and the cells scroll sideways. Only the members
 * the app calls.
 */
package cn.zhouchaoyuan.excelpanel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

public class ExcelPanel extends FrameLayout {

    private final TableLayout table;
    private final HorizontalScrollView horizontal;
    private BaseExcelPanelAdapter<?, ?, ?> adapter;

    public ExcelPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        table = new TableLayout(context);
        horizontal = new HorizontalScrollView(context);
        horizontal.addView(table);
        horizontal.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> pinLeft());
        ScrollView vertical = new ScrollView(context);
        vertical.addView(horizontal);
        addView(vertical, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setAdapter(BaseExcelPanelAdapter<?, ?, ?> adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        fill();
    }

    void fill() {
        table.removeAllViews();
        if (adapter == null) {
            return;
        }
        TableRow top = new TableRow(getContext());
        // the corner fills its row, so that the top headers scroll under it
        top.addView(adapter.onCreateTopLeftView(), new TableRow.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        for (int column = 0; column < adapter.getTopCount(); column++) {
            RecyclerView.ViewHolder holder = adapter.onCreateTopViewHolder(top, 0);
            adapter.onBindTopViewHolder(holder, column);
            top.addView(holder.itemView);
        }
        table.addView(top);
        for (int row = 0; row < adapter.getLeftCount(); row++) {
            TableRow tableRow = new TableRow(getContext());
            RecyclerView.ViewHolder left = adapter.onCreateLeftViewHolder(tableRow, 0);
            adapter.onBindLeftViewHolder(left, row);
            tableRow.addView(left.itemView);
            for (int column = 0; column < adapter.getTopCount(); column++) {
                RecyclerView.ViewHolder cell = adapter.onCreateCellViewHolder(tableRow, 0);
                adapter.onBindCellViewHolder(cell, row, column);
                tableRow.addView(cell.itemView);
            }
            table.addView(tableRow);
        }
        pinLeft();
    }

    /** Moves each row's first view (the corner, a left header) with the sideways scroll, over the cells. */
    private void pinLeft() {
        for (int row = 0; row < table.getChildCount(); row++) {
            View first = ((TableRow) table.getChildAt(row)).getChildAt(0);
            first.setTranslationX(horizontal.getScrollX());
            first.setTranslationZ(1);
        }
    }
}
