/*
 * Shows a list of addresses as rows with a name line, an address line and a check box that appears
 * only on the selected entry. setAddresses replaces the list and redraws every row. Each row
 * holder is created once with a click handler that reports the row's current position to the
 * listener registered through setOnItemClickListener. bindEntity then copies one entry's fields
 * into the holder's views.
 */
package com.jalvotra.insurance.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.entity.AddressEntity;

import java.util.List;

public class AddressSelectAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Stays null until setAddresses is called; getItemCount reports 0 in that state, so no row is
     * bound before data arrives.
     */
    private List<AddressEntity> addresses;

    private AddressItemClickListener listener;


    public AddressSelectAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return (addresses == null) ? 0 : addresses.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AddressViewHolder tempHolder = (AddressViewHolder) holder;
        bindEntity(tempHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAddressViewHolder(parent, viewType);
    }

    public AddressViewHolder createAddressViewHolder(ViewGroup viewGroup, int viewType) {
        final AddressViewHolder viewHolder = new AddressViewHolder(LayoutInflater.from(context).inflate(R.layout.item_address_select, viewGroup, false));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not when the row is created, so
                // rows that have moved still report their current index. The value is passed to
                // the listener unchanged.
                int position = viewHolder.getAdapterPosition();
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        return viewHolder;

    }

    public void bindEntity(AddressViewHolder viewHolder, final int position) {
        final AddressEntity addressEntity = addresses.get(position);
        viewHolder.titleView.setText(addressEntity.getName());
        viewHolder.snippetView.setText(addressEntity.getAddress());
        // Both branches set visibility and checked state because holders are recycled; setting
        // only one case would let a reused row keep the previous entry's check box.
        if(addressEntity.isCheck()){
            viewHolder.checkBox.setVisibility(View.VISIBLE);
            viewHolder.checkBox.setChecked(true);
        }else{
            viewHolder.checkBox.setVisibility(View.GONE);
            viewHolder.checkBox.setChecked(false);
        }
    }

    public void setOnItemClickListener(AddressItemClickListener listener) {
        this.listener = listener;
    }


    public void setAddresses(List<AddressEntity> addresses) {
        // The list is kept by reference. Later edits to it show only after another setAddresses
        // call or a notify call.
        this.addresses = addresses;
        notifyDataSetChanged();
    }


    static class AddressViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView snippetView;
        CheckBox checkBox;

        public AddressViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.title);
            snippetView = (TextView) itemView.findViewById(R.id.snippet);
            checkBox = (CheckBox)itemView.findViewById(R.id.checkbox);
        }
    }


    public interface AddressItemClickListener {
        /**
         * 点击
         */
        void onItemClick(int position);

    }
}
