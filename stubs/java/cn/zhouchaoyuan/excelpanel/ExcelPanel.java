/*
 * Stand-in for cn.zhouchaoyuan.excelpanel.ExcelPanel (zhouchaoyuan excelPanel), which no registry
 * here serves: a plain table that scrolls both ways, filled from the adapter, the corner view and
 * the top headers in the first row, then a row per left header with its cells. Only the members
 * the app calls.
 */
package cn.zhouchaoyuan.excelpanel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

public class ExcelPanel extends FrameLayout {

    private final TableLayout table;
    private BaseExcelPanelAdapter<?, ?, ?> adapter;

    public ExcelPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        table = new TableLayout(context);
        HorizontalScrollView horizontal = new HorizontalScrollView(context);
        horizontal.addView(table);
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
        top.addView(adapter.onCreateTopLeftView());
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
    }
}
