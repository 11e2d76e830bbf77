/*
 * Lists clients of one type as rows with an avatar character, name, visit summary, reminder name,
 * count, matter, and a due day shown as "today" or as a number of days ahead. onCreateViewHolder
 * builds a holder and attaches a click handler that reports the current position and the clicked
 * view to the listener. onBindViewHolder hands the row to bindData, which fills every view from
 * the entry at that position. setData swaps in a new list and redraws all rows.
 */
package com.jalvotra.insurance.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.bean.ClientTypeBean;
import com.jalvotra.insurance.util.CharUtils;

import java.util.ArrayList;
import java.util.List;

public class ClientTypeAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Starts as an empty list so the adapter can be shown before data is loaded. setData may
     * replace it with null, which getItemCount treats as 0 rows.
     */
    private List<ClientTypeBean.DataBean> data = new ArrayList<>();

    private ClientTypeItemClickListener listener;


    public ClientTypeAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return (data == null) ? 0 : data.size();
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ClientTypeViewHolder tempHolder = (ClientTypeViewHolder) holder;
        bindData(tempHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createClientTypeViewHolder(parent, viewType);
    }

    public ClientTypeViewHolder createClientTypeViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_client_type_select, parent, false);
        final ClientTypeViewHolder viewHolder = new ClientTypeViewHolder(view);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it follows moves in the list. The clicked
                // row view is also passed on for callers that need it.
                int position = viewHolder.getAdapterPosition();
                if (listener != null) {
                    listener.onItemClick(position, v);
                }
            }
        });
        return viewHolder;
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    public void bindData(ClientTypeViewHolder holder, final int position) {
        // Any exception, such as an index out of range, is printed and swallowed, and the row's
        // views are cleared so they do not keep their previous text.
        try{
            ClientTypeBean.DataBean dataBean = data.get(position);
            String name = dataBean.getName();
            // A null or empty name gives a blank avatar. A first character that CharUtils reports
            // as Chinese shows the last character instead. Any other name shows its first
            // character, so "Bob" gives "B".
            if (name == null || name.isEmpty()) {
                holder.headTextView.setText("");
            } else if (CharUtils.isChinese("" + name.charAt(0))) {
                holder.headTextView.setText("" + name.charAt(name.length() - 1));
            } else {
                holder.headTextView.setText("" + name.charAt(0));
            }
            holder.nameView.setText(name);
            int visitTime = dataBean.getVisitTime();
            int visitCount = dataBean.getVisitCount();
            String visitString;
            // Like the full client list, except that any nonzero time is always made absolute. For
            // example, -2 with 4 visits formats as 2 and 4 into client_visit.
            if (visitCount == 0 && visitTime == 0) {
                visitString = "无互动";
            } else if (visitTime == 0) {
                visitString = String.format("上次互动今天   互动%1$d次", visitCount);
            } else {
                visitString = String.format(context.getResources().getString(R.string.client_visit), Math.abs(visitTime), visitCount);
            }
            holder.visitView.setText(visitString);
            holder.remindNameView.setText(dataBean.getRemindName());
            holder.timesView.setText(dataBean.getTimes());
            holder.matterView.setText(dataBean.getMatter());
            // A due time of 0 shows "today" with no suffix. Any other value shows the number
            // followed by the days-later suffix; for example, 3 becomes "3" and "天后".
            if(dataBean.getTime() == 0){
                holder.timeView.setText("今天");
                holder.suffixView.setText("");
            }else{
                holder.timeView.setText(""+dataBean.getTime());
                holder.suffixView.setText("天后");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Every view is cleared, not only the ones set before the failure, because the holder
            // may be showing another row's text.
            holder.headTextView.setText("");
            holder.nameView.setText("");
            holder.visitView.setText("");
            holder.remindNameView.setText("");
            holder.timesView.setText("");
            holder.matterView.setText("");
            holder.timeView.setText("");
            holder.suffixView.setText("");
        }
    }

    public void setOnItemClickListener(ClientTypeItemClickListener itemClickListener) {
        this.listener = itemClickListener;
    }


    public void setData(List<ClientTypeBean.DataBean> data) {
        this.data = data;
        // The list is stored by reference, so later changes to it need another setData or notify
        // call to show.
        super.notifyDataSetChanged();
    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to its adapter. Its views
     * are looked up once here and reused across binds.
     */
    class ClientTypeViewHolder extends RecyclerView.ViewHolder {
        TextView headTextView;
        TextView nameView;
        TextView visitView;
        TextView remindNameView;
        TextView timesView;
        TextView matterView;
        TextView timeView;
        TextView suffixView;

        ClientTypeViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.name);
            headTextView = (TextView) itemView.findViewById(R.id.head_text);
            visitView = (TextView) itemView.findViewById(R.id.visit);
            remindNameView = (TextView) itemView.findViewById(R.id.remind_name);
            matterView = (TextView) itemView.findViewById(R.id.matter);
            timesView = (TextView) itemView.findViewById(R.id.times);
            timeView = (TextView) itemView.findViewById(R.id.time);
            suffixView = (TextView) itemView.findViewById(R.id.suffix);
        }
    }


    public interface ClientTypeItemClickListener {
        /**
         * 点击
         */
        void onItemClick(int position, View v);
    }


}
