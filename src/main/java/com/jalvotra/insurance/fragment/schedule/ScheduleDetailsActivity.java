/*
 * Hosts ScheduleDetailsFragment, building it from the launching intent's extras. The id defaults
 * to -1, and each string extra is null when absent.
 */
package com.jalvotra.insurance.fragment.schedule;

import android.os.Build;
import android.os.Bundle;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.base.BaseActivity;
import com.jalvotra.insurance.util.StatusBarUtils;

public class ScheduleDetailsActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_details);
        // API level 23 or newer uses one status bar color resource; older versions use another.
        StatusBarUtils.setStatusBarColor2(this,Build.VERSION.SDK_INT>=23?R.color.other_status_bar_color:R.color.color_c0c0c0);
        // When findFragment already returns an instance, for example after recreation, no second
        // fragment is added.
        if(findFragment(ScheduleDetailsFragment.class)==null){
            addFragment(R.id.container,ScheduleDetailsFragment.newInstance(getIntent().getLongExtra("id",-1L),getIntent().getStringExtra("name"),
                    getIntent().getStringExtra("matter"),getIntent().getStringExtra("type"),getIntent().getStringExtra("visitDate")
                    ,getIntent().getStringExtra("address"),getIntent().getStringExtra("unitAddress"),
                    getIntent().getStringExtra("remind"),getIntent().getStringExtra("remark"),getIntent().getStringExtra("latitude"),
                    getIntent().getStringExtra("longitude")));
        }
    }
}
