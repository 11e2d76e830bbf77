/*
 * Shows client details by hosting ClientDetailsFragment for the client id passed in the launching
 * intent.
 */
package com.jalvotra.insurance.fragment.client;

import android.os.Bundle;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.base.BaseActivity;

/**
 * 客户详情展示
 */
public class ClientDetailsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_details);
        // A missing clientId extra yields -1, which is passed to the fragment unchanged.
        long clientId = getIntent().getLongExtra("clientId", -1);
        // Adds the fragment only when findFragment finds none of this class.
        if(findFragment(ClientDetailsFragment.class)==null){
            addFragment(R.id.fragment_container,ClientDetailsFragment.newInstance(clientId));
        }
    }
}
