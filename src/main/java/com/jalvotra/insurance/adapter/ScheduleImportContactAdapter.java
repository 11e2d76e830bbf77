/*
 * Gives BaseIndexAdapter two kinds of row for contacts being imported into a schedule. Index
 * header rows come from item_index and show the index string. Contact rows come from
 * item_import_contact and show only the contact's name, with both add markers hidden.
 */
package com.jalvotra.insurance.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.entity.Contacts;
import com.jalvotra.insurance.widget.index.BaseIndexAdapter;

/**
 * 日程-导入联系人-adapter
 */

public class ScheduleImportContactAdapter extends BaseIndexAdapter<Contacts> {

    private LayoutInflater inflater;

    /**
     * The context is used only to get the inflater.
     */
    public ScheduleImportContactAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateIndexViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_index, parent, false);
        return new IndexViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, Contacts contacts) {
        // The cast relies on this row's holder having been made by onCreateItemViewHolder.
        ContactViewHolder viewH = (ContactViewHolder) holder;
        viewH.nameText.setText(contacts.getName());
        // Both the already-added and the add markers are hidden, so every contact row shows only
        // its name.
        viewH.alreadyAddText.setVisibility(View.GONE);
        viewH.addText.setVisibility(View.GONE);

    }

    @Override
    public void onBindIndexViewHolder(RecyclerView.ViewHolder holder, String s) {
        IndexViewHolder indexViewHolder = (IndexViewHolder) holder;
        // s is the index label for this header row.
        indexViewHolder.indexText.setText(s);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_import_contact, parent, false);
        return new ContactViewHolder(view);
    }

    /**
     * Holds the name and the two add-state labels of a contact row.
     */
    private class ContactViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;
        TextView alreadyAddText;
        TextView addText;

        ContactViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.name);
            addText = view.findViewById(R.id.add);
            alreadyAddText = view.findViewById(R.id.already_add);
        }
    }

    /**
     * Holds the single label of an index header row.
     */
    private class IndexViewHolder extends RecyclerView.ViewHolder {

        TextView indexText;

        IndexViewHolder(View view) {
            super(view);
            indexText = view.findViewById(R.id.tv_index);
        }
    }
}
