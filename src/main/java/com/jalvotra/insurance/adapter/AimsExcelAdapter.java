/*
 * Feeds an ExcelPanel table: it supplies a top header row, a left header column, a grid of cells
 * and a fixed top-left corner view. The panel base class calls the create methods to inflate a
 * layout and wrap it in a holder. It then calls the bind methods with a position, or a row and
 * column, to fetch the item from the base class and set its title text. Row index 1 is drawn in
 * blue in both the left column and the cells, so that whole row stands out; every other row is
 * black.
 */
package com.jalvotra.insurance.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zhouchaoyuan.excelpanel.BaseExcelPanelAdapter;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.entity.AimsCell;
import com.jalvotra.insurance.entity.AimsColTitle;
import com.jalvotra.insurance.entity.AimsRowTitle;

/**
 * Under the base class's type order, AimsRowTitle fills the top header, AimsColTitle the left
 * column, and AimsCell the grid. This is why LeftViewHolder takes an AimsColTitle and
 * TopViewHolder takes an AimsRowTitle.
 */
public class AimsExcelAdapter extends BaseExcelPanelAdapter<AimsRowTitle, AimsColTitle, AimsCell> {

    private Context context;

    public AimsExcelAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateLeftViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_aims_excel_left, parent, false);
        return new LeftViewHolder(view);
    }

    @Override
    public void onBindLeftViewHolder(RecyclerView.ViewHolder holder, int position) {
        LeftViewHolder viewHolder = (LeftViewHolder) holder;
        viewHolder.bindTitle(getLeftItem(position));
        // The left header of row 1 is blue and all other rows are black. The same index test is
        // used for cells, so the header and the cells of that row match.
        viewHolder.setHighlighted(1 == position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateCellViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_aims_excel_cell, parent, false);
        return new CellViewHolder(view);
    }

    @Override
    public void onBindCellViewHolder(RecyclerView.ViewHolder holder, int row, int column) {
        CellViewHolder cellViewHolder = (CellViewHolder) holder;
        cellViewHolder.bindCell(getMajorItem(row, column));
        // The same test as the left column: every cell in row 1 is blue. A recycled holder is
        // always reset to black for other rows.
        cellViewHolder.setHighlighted(1 == row);
    }

    @Override
    public View onCreateTopLeftView() {
        // The corner reuses the left-header layout and inflates it with no parent. Layout
        // parameters declared on that layout's root are therefore not applied here.
        return LayoutInflater.from(context).inflate(R.layout.adapter_aims_excel_left, null, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_aims_excel_head, parent, false);
        return new TopViewHolder(view);
    }

    @Override
    public void onBindTopViewHolder(RecyclerView.ViewHolder holder, int position) {
        TopViewHolder viewHolder = (TopViewHolder) holder;
        // Top headers get no highlight, so their text color stays whatever the layout sets.
        viewHolder.bindTitle(getTopItem(position));
    }

    static class LeftViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView mTitleTv;

        LeftViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindTitle(AimsColTitle title) {
            mTitleTv.setText(title.getTitle());
        }

        public void setHighlighted(boolean flag) {
            // Both colors are set explicitly so a recycled holder never keeps the blue from row 1.
            mTitleTv.setTextColor(flag ? itemView.getResources().getColor(R.color.blue) : itemView.getResources().getColor(R.color.black));

        }
    }

    static class TopViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView mTitleTv;

        TopViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindTitle(AimsRowTitle title) {
            mTitleTv.setText(title.getTitle());
        }

    }

    static class CellViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_tv)
        TextView mTitleTv;

        CellViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindCell(AimsCell cell) {
            mTitleTv.setText(cell.getTitle());
        }

        public void setHighlighted(boolean flag) {
            mTitleTv.setTextColor(flag ? itemView.getResources().getColor(R.color.blue) : itemView.getResources().getColor(R.color.black));
        }
    }
}
