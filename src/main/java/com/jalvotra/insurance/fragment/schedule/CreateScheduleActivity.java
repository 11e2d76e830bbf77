/*
 * Hosts the first schedule-creation screen and forwards this activity's intent extras to it:
 * create_name, visitType, remind and time.
 */
package com.jalvotra.insurance.fragment.schedule;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.base.BaseActivity;
import com.jalvotra.insurance.util.StatusBarUtils;

public class CreateScheduleActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_schedule);
        // Devices on API 23 and above get the other_status_bar_color status bar colour, and older
        // devices get the grey color_c0c0c0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtils.setStatusBarColor2(this, R.color.other_status_bar_color);
        } else {
            StatusBarUtils.setStatusBarColor2(this, R.color.color_c0c0c0);
        }
        CreateScheduleFragment1 fragment = findFragment(CreateScheduleFragment1.class);

        // The fragment is added only when none is found. This way, a recreated activity that
        // already holds the fragment does not get a second copy.
        if (fragment == null) {
            Intent intent = getIntent();
            String create_name = intent.getStringExtra("create_name");
            String visitType = intent.getStringExtra("visitType");
            // The remind flag defaults to false when the extra is absent.
            boolean remind = intent.getBooleanExtra("remind", false);
            String time = intent.getStringExtra("time");
            addFragment(R.id.container, CreateScheduleFragment1.newInstance(create_name, visitType, remind, time));
        }
    }
}
