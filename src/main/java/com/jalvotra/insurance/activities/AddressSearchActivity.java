/*
 * Lets the user type a place name and returns the chosen suggestion to the calling screen. Each
 * trimmed, non-empty edit starts an asynchronous map suggestion lookup, biased to the city and
 * coordinates passed in the intent. A shared counter ensures only the newest lookup's reply
 * reaches onGetInputtips. That reply replaces the results list and hands the same list to the
 * adapter. A row tap looks up that list by position and finishes with it under
 * "addressSearchEntity".
 */
package com.jalvotra.insurance.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.base.BaseActivity;
import com.jalvotra.insurance.entity.AddressEntity;
import com.jalvotra.insurance.util.StringUtils;
import com.jalvotra.insurance.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AddressSearchActivity extends BaseActivity implements TextWatcher, Inputtips.InputtipsListener {

    /**
     * Assigned in onCreate; all three views must exist in activity_address_search, or searchTips
     * and onGetInputtips fail.
     */
    RecyclerView recyclerView;
    EditText searchInput;
    ProgressBar progressBar;
    private AddressAdapter adapter;

    private double latitude;
    private double longitude;
    private String city;
    /**
     * Replaced with a new list on every accepted reply and passed to the adapter by reference, so
     * click positions index the same entries the rows show.
     */
    private ArrayList<AddressEntity> results = new ArrayList<>();
    /**
     * Sequence number of the most recent lookup. For example, typing "a" then "ab" starts lookups
     * 1 and 2. If reply 1 arrives after lookup 2 started, its captured value 1 no longer equals 2,
     * and it is dropped.
     */
    private int latestRequest;

    /**
     * Shows the spinner and starts one asynchronous suggestion lookup per call. Replies arrive in
     * onGetInputtips, and only the latest lookup's reply is shown when typing is fast.
     */
    private void searchTips(String key) {
        progressBar.setVisibility(View.VISIBLE);
        InputtipsQuery inputquery = new InputtipsQuery(key, city);
        Inputtips inputTips = new Inputtips(this, inputquery);
        // Captured before the listener is created so each listener carries the number of its own
        // request.
        final int request = ++latestRequest;
        inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
            @Override
            public void onGetInputtips(List<Tip> list, int i) {
                if (request == latestRequest) {
                    AddressSearchActivity.this.onGetInputtips(list, i);
                }
            }
        });
        inputquery.setCityLimit(true);
        // A coordinate of exactly 0 is treated as unknown, which is also what getDoubleExtra
        // yields when the extras are missing; the query then carries no location.
        if (latitude != 0 && longitude != 0) {
            LatLonPoint point = new LatLonPoint(latitude, longitude);
            inputquery.setLocation(point);
        }
        inputquery.setCityLimit(false);
        inputTips.requestInputtipsAsyn();  //异步查找输入提示
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Whitespace-only or cleared text starts no lookup, so the previous results and spinner
        // state stay as they were.
        String newText = s.toString().trim();
        if (!StringUtils.isEmpty(newText)) {
            searchTips(newText);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_search);
        setToolbar((Toolbar) findViewById(R.id.toolbar));

        // Both default to 0 when absent, and city may be null; searchTips passes these straight
        // into every query.
        latitude = getIntent().getDoubleExtra("latitude", 0);
        longitude = getIntent().getDoubleExtra("longitude", 0);
        city = getIntent().getStringExtra("city");

        recyclerView = findViewById(R.id.recyclerView);
        searchInput = findViewById(R.id.search);
        progressBar = findViewById(R.id.progress);

        searchInput.addTextChangedListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new AddressAdapter();
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Returns the tapped entry with RESULT_OK. AddressSelectActivity reads the
        // "addressSearchEntity" key when its request code 1000 comes back.
        adapter.setOnItemClickListener(new AddressAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // getAdapterPosition can be -1 for a row no longer bound, so results.get would
                // throw. The exception is caught and the screen stays open.
                try {
                    AddressEntity addressEntity = results.get(position);
                    Intent intent = new Intent();
                    intent.putExtra("addressSearchEntity", addressEntity);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void onGetInputtips(List<Tip> list, int i) {
        // Code 1000 is the branch that builds results; any other code only hides the spinner and
        // shows the error toast, leaving the old rows in place.
        if (i == 1000) {
            results = new ArrayList<>();
            int size = list.size();
            // An empty reply clears the list on screen and also shows the error toast.
            if (size <= 0) {
                adapter.setData(results);
                ToastUtils.makeText("搜索错误,请重新输入").show();
            } else {
                for (int x = 0; x < size; x++) {
                    // Tips missing a name, district or address are dropped. The shown list can
                    // therefore be shorter than the reply, even empty, without a toast.
                    if (!StringUtils.isEmpty(list.get(x).getName()) && !StringUtils.isEmpty(list.get(x).getDistrict()) && !StringUtils.isEmpty(list.get(x).getAddress())) {
                        results.add(new AddressEntity(list.get(x).getName(), list.get(x).getDistrict(), list.get(x).getAddress(), list.get(x).getPoint(), false));
                    }
                }
                adapter.setData(results);
            }
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            ToastUtils.makeText("搜索错误,请重新输入").show();
        }
    }

    /**
     * Rows show an entity's name and its district joined to its address. Clicks are reported by
     * adapter position through a single listener set by the activity.
     */
    static class AddressAdapter extends RecyclerView.Adapter {
        private List<AddressEntity> items = new ArrayList<>();
        private OnItemClickListener listener;

        @Override
        public int getItemCount() {
            return items.size();
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position_) {
            bindItemView((AddressViewHolder) holder, position_);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateViewHolder(parent, viewType);
        }

        public AddressViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_search, parent, false);
            final AddressViewHolder holder = new AddressViewHolder(view);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time rather than bind time, so the position matches the
                    // current data after setData rebinds rows.
                    int position = holder.getAdapterPosition();
                    // Clicks before a listener is set are ignored.
                    if (listener != null) {
                        listener.onItemClick(position, v);
                    }
                }
            });
            return holder;
        }

        void setOnItemClickListener(OnItemClickListener l) {
            this.listener = l;
        }

        @SuppressLint("SetTextI18n")
        public void bindItemView(AddressViewHolder holder, int position) {
            AddressEntity addressEntity = items.get(position);
            holder.nameView.setText(addressEntity.getName());
            // District and address are concatenated with no separator.
            holder.districtView.setText(addressEntity.getDistrict() + addressEntity.getAddress());
        }

        public void setData(List<AddressEntity> items) {
            // Keeps the caller's list itself, so later changes to that list show up on the next
            // rebind; notifyDataSetChanged rebinds every row.
            this.items = items;
            super.notifyDataSetChanged();
        }

        public interface OnItemClickListener {
            void onItemClick(int position, View view);
        }

        /**
         * Looks its two text views up once per inflated row, so binding only sets text.
         */
        class AddressViewHolder extends RecyclerView.ViewHolder {
            TextView nameView;
            TextView districtView;

            AddressViewHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.name);
                districtView = itemView.findViewById(R.id.district);
            }
        }
    }


}
