/*
 * Renders phone contacts in an index list, with header rows built by IndexViewHolder and contact
 * rows by ImportViewHolder, each created by its own factory method and bound by the matching bind
 * method. A contact row shows either an add label or an already-added label, depending on the
 * entity's status. On first bind, the status is set to 1 when the contact's name is in the shared
 * name set. The set is held by reference, so names its owner adds later are seen by later binds.
 */
package com.jalvotra.insurance.fragment.client.contact;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.entity.Contacts;
import com.jalvotra.insurance.widget.index.BaseIndexAdapter;

import java.util.Set;

public class ContactAdapter extends BaseIndexAdapter<Contacts> {

    /**
     * Names of existing clients; a contact whose name is in here is shown as already added.
     */
    private Set<String> existingNames;

    public ContactAdapter(Set<String> existingNames) {
        this.existingNames = existingNames;
    }

    @Override
    public RecyclerView.ViewHolder onCreateIndexViewHolder(ViewGroup parent) {
        //获取布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index, parent, false);
        return new IndexViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, Contacts entity) {
        ImportViewHolder viewHolder = (ImportViewHolder) holder;
        // The check flag limits the lookup to an entity's first bind; later binds of the same
        // entity keep whatever status it already has.
        if (!entity.isCheck() && existingNames.contains(entity.getName())) {
            entity.setStatus(1);
        }
        entity.setCheck(true);
        //绑定数据
        viewHolder.nameView.setText(entity.getName());
        // Both labels are set in each branch because a recycled holder may still show the previous
        // contact's label.
        if (entity.getStatus() == 0) {
            viewHolder.addView.setVisibility(View.VISIBLE);
            viewHolder.alreadyAddView.setVisibility(View.GONE);
        } else if (entity.getStatus() == 1) {
            viewHolder.addView.setVisibility(View.GONE);
            viewHolder.alreadyAddView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBindIndexViewHolder(RecyclerView.ViewHolder holder, String cityName) {
        IndexViewHolder indexViewHolder = (IndexViewHolder) holder;
        indexViewHolder.indexView.setText(cityName);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent) {
        View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_import_contact, parent, false);
        return new ImportViewHolder(headerView);
    }

    private class IndexViewHolder extends RecyclerView.ViewHolder {

        TextView indexView;

        IndexViewHolder(View view) {
            super(view);
            indexView = (TextView) view.findViewById(R.id.tv_index);
        }
    }

    private class ImportViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        TextView addView;
        TextView alreadyAddView;

        ImportViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.name);
            addView = (TextView) view.findViewById(R.id.add);
            alreadyAddView = (TextView) view.findViewById(R.id.already_add);
        }
    }
}
