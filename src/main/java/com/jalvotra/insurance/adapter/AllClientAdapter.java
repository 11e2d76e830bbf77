/*
 * Adapts client records to a BaseIndexAdapter list that mixes index header rows with client rows.
 * Header rows only show an index name. Client rows show a one-character avatar, the name, a visit
 * summary, a status icon and reminder text. Each bind method casts the holder to the type its
 * matching create method built, so each pair of create and bind methods must stay matched.
 */
package com.jalvotra.insurance.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.bean.AllClientBean;
import com.jalvotra.insurance.util.CharUtils;
import com.jalvotra.insurance.widget.index.BaseIndexAdapter;

/**
 * Shares one inflater, built from the constructor's context, across both row kinds. The context is
 * also kept to read the visit format string.
 */
public class AllClientAdapter extends BaseIndexAdapter<AllClientBean.DataBean> {


    private LayoutInflater inflater;
    private Context context;

    public AllClientAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateIndexViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_index, parent, false);
        return new IndexViewHolder(view);
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, AllClientBean.DataBean data) {
        ClientViewHolder viewHolder = (ClientViewHolder) holder;
        String name = data.getName();
        viewHolder.nameView.setText(name);
        // The avatar letter depends on the first character. If CharUtils reports it as Chinese,
        // the last character is shown; otherwise the first, so "Alice" gives "A". The name must be
        // non-null and non-empty, because charAt(0) runs first.
        if (CharUtils.isChinese(name.charAt(0) + "")) {
            viewHolder.headTextView.setText(name.charAt(name.length() - 1) + "");
        } else {
            viewHolder.headTextView.setText(name.charAt(0) + "");
        }
        String visitString;
        int visitTime = data.getVisitTime();
        int visitCount = data.getVisitCount();
        // Four cases. When both values are 0 there is no interaction. When only the time is 0, the
        // text says today with the count. Otherwise client_visit is filled with the absolute time
        // and the count, so -3 and 5 format the same as 3 and 5.
        if (visitTime == 0 && visitCount == 0) {
            viewHolder.visitView.setText("无互动");
        } else if (visitTime == 0) {
            viewHolder.visitView.setText(String.format("上次互动今天   互动%1$d次", visitCount));
        } else if (visitTime < 0) {
            visitString = String.format(context.getResources().getString(R.string.client_visit), Math.abs(visitTime), visitCount);
            viewHolder.visitView.setText(visitString);
        } else {
            visitString = String.format(context.getResources().getString(R.string.client_visit), visitTime, visitCount);
            viewHolder.visitView.setText(visitString);
        }
        // INVISIBLE hides the icon but keeps its space, so row layout does not shift. Any value
        // other than the unsigned marker, including null, shows the icon.
        if ("未签单".equals(data.getIsWrite())) {
            viewHolder.statusView.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.statusView.setVisibility(View.VISIBLE);
        }
        String remindName = data.getRemind();
        // The "reminder not set" placeholder is shown as an empty label instead of as text.
        if ("未设置提醒".equals(remindName)) {
            remindName = "";
        }
        viewHolder.remindView.setText(remindName);
    }

    @Override
    public void onBindIndexViewHolder(RecyclerView.ViewHolder holder, String indexName) {
        IndexViewHolder viewHolder = (IndexViewHolder) holder;
        viewHolder.indexView.setText(indexName);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_client, parent, false);
        return new ClientViewHolder(view);
    }


    private class IndexViewHolder extends RecyclerView.ViewHolder {
        TextView indexView;

        IndexViewHolder(View itemView) {
            super(itemView);
            indexView = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }

    private class ClientViewHolder extends RecyclerView.ViewHolder {
        TextView headTextView;
        TextView nameView;
        ImageView statusView;
        TextView visitView;
        TextView remindView;


        ClientViewHolder(View v) {
            super(v);
            headTextView = (TextView) v.findViewById(R.id.head_text);
            nameView = (TextView) v.findViewById(R.id.name);
            statusView = (ImageView) v.findViewById(R.id.status);
            visitView = (TextView) v.findViewById(R.id.visit);
            remindView = (TextView) v.findViewById(R.id.remind);

        }
    }
}
