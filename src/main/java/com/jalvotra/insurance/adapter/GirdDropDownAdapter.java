/*
 * Fills a drop-down list with plain strings and marks one entry as selected with blue text and a
 * check icon. getView reuses the row passed in, using the holder stored in its tag, or inflates a
 * new one. bindItem then sets the text and the selected or unselected look. setSelectedPosition
 * changes the marked entry and redraws the list.
 */
package com.jalvotra.insurance.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvotra.insurance.R;

import java.util.List;

public class GirdDropDownAdapter extends BaseAdapter {
    private List<String> items;
    private Context context;
    /**
     * Starts at 0, so the first entry is marked until another position is set. A value of -1 turns
     * off the styling in bindItem.
     */
    private int selectedPosition = 0;

    public GirdDropDownAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Always null: row text is read only from the list passed to the constructor.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressLint("InflateParams")
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A reused row already carries its holder in its tag. Only new rows are inflated and
        // tagged.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_drop_down, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        bindItem(position, holder);
        return convertView;
    }

    private void bindItem(int position, ViewHolder holder) {
        holder.mText.setText(items.get(position));

        // With -1 neither branch runs, so a reused row keeps the color and icon it last had.
        if (selectedPosition != -1) {
            if (selectedPosition == position) {
                holder.mText.setTextColor(context.getResources().getColor(R.color.blue));
                holder.mText.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.ic_drop_down_checked), null);
            } else {
                holder.mText.setTextColor(context.getResources().getColor(R.color.drop_down_un_checked_text_color));
                holder.mText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.text)
        TextView mText;
        ViewHolder(View itemView) {
            ButterKnife.bind(this,itemView);
        }
    }
}
