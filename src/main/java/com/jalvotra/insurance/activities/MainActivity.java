/*
 * Main screen: hosts HomeFragment in the container, schedules a job through ScheduleFactory, and
 * asks Bugly Beta to check for an upgrade on each creation.
 */
package com.jalvotra.insurance.activities;

import android.os.Bundle;

import com.tencent.bugly.beta.Beta;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.base.BaseActivity;
import com.jalvotra.insurance.fragment.HomeFragment;
import com.jalvotra.insurance.schedule.ScheduleFactory;

public class MainActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Skips adding a second HomeFragment when the activity is recreated and the fragment
        // manager already restored one.
        if (findFragmentByClass(HomeFragment.class) == null) {
            addFragment(R.id.container, new HomeFragment());
        }
        ScheduleFactory.scheduleJob(context);
        Beta.checkUpgrade(false, false);
    }



}
