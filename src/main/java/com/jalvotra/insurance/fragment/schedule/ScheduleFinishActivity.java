/*
 * Screen that completes a schedule entry. It reads the ScheduleEntity passed in the intent and
 * copies its name and id into a new ScheduleEndEntity. It then hosts one form fragment chosen by
 * the schedule's visit type name, passing the entity as the parcelable argument "entity".
 */
package com.jalvotra.insurance.fragment.schedule;

import android.os.Build;
import android.os.Bundle;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.base.BaseActivity;
import com.jalvotra.insurance.base.BaseFragment;
import com.jalvotra.insurance.entity.ScheduleEndEntity;
import com.jalvotra.insurance.entity.ScheduleEntity;
import com.jalvotra.insurance.util.StatusBarUtils;

public class ScheduleFinishActivity extends BaseActivity {

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_schedule_finish);

    // The status bar colour depends on whether the device runs API 23 (Android 6.0) or later.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      StatusBarUtils.setStatusBarColor2(this, R.color.other_status_bar_color);
    } else {
      StatusBarUtils.setStatusBarColor2(this, R.color.color_c0c0c0);
    }

    BaseFragment fragment = null;
    // If the schedule extra is missing, the next line throws NullPointerException.
    ScheduleEntity schedule = (ScheduleEntity) getIntent().getSerializableExtra("schedule");
    String name = schedule.getName();
    long id = schedule.getScheduleId();
    String matter = schedule.getVisitTepyName();
    ScheduleEndEntity scheduleEndEntity = new ScheduleEndEntity();
    scheduleEndEntity.setName(name);
    scheduleEndEntity.setId(id);

    Bundle arguments = new Bundle();
    arguments.putParcelable("entity", scheduleEndEntity);

    // Three visit types share CommunicationFragment. Only the last two branches set matter on the
    // entity, so HeartFragment can receive the entity with or without a matter.
    if ("接洽".equals(matter) || "面谈".equals(matter) || "建议书".equals(matter)) {
      fragment = new CommunicationFragment();
    } else if ("增员".equals(matter)) {
      fragment = new IncreaseFragment();
    } else if ("客户服务".equals(matter)) {
      fragment = new HeartFragment();
    } else if ("保单服务".equals(matter)) {
      scheduleEndEntity.setMatter("保单服务");
      fragment = new HeartFragment();
    } else if ("签单".equals(matter)) {
      scheduleEndEntity.setMatter("签单");
      fragment = new SignBillFragment();
    }

    // A visit type outside these branches leaves fragment null, and the container stays empty.
    if (fragment != null) {
      fragment.setArguments(arguments);
      addFragment(R.id.container, fragment);
    }
  }
}
