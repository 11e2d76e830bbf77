/*
 * Shows the work tab: a date header refreshed on each resume, four shortcut tiles, and two child
 * fragments added into its layout. A tile click first requires a stored token, and without one it
 * opens RegisterActivity. The first logged-in click on each tile opens WorkGuideActivity once,
 * tracked by a preference flag. Later clicks post a Counter that HomeFragment turns into a tab
 * switch; for the remind tile they instead open ScheduleMessageFragment through the parent
 * HomeFragment. Pressing back sends the task to the background.
 */
package com.jalvotra.insurance.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.activities.RegisterActivity;
import com.jalvotra.insurance.aspect.CheckNetwork;
import com.jalvotra.insurance.aspect.FastClick;
import com.jalvotra.insurance.base.BaseFragment;
import com.jalvotra.insurance.event.Counter;
import com.jalvotra.insurance.fragment.schedule.ScheduleMessageFragment;
import com.jalvotra.insurance.fragment.work.WorkBulletinFragment;
import com.jalvotra.insurance.fragment.work.WorkGuideActivity;
import com.jalvotra.insurance.fragment.work.WorkScheduleFragment;
import com.jalvotra.insurance.util.PreferenceStore;
import com.jalvotra.insurance.util.StringUtils;
import com.jalvotra.insurance.widget.WorkShortcutView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class WorkFragment extends BaseFragment {

    @BindView(R.id.remind_wsv)
    WorkShortcutView mRemindWsv;
    @BindView(R.id.team_wsv)
    WorkShortcutView mTeamWsv;
    @BindView(R.id.date_tv)
    TextView mDateTv;
    @BindView(R.id.client_wsv)
    WorkShortcutView mClientWsv;
    @BindView(R.id.schedule_wsv)
    WorkShortcutView mScheduleWsv;
    /**
     * No locale is passed, so the weekday abbreviation follows the device locale. The month and
     * day are two digits each, with 月 and 日 as literal text.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("EEE MM月dd日");

    /**
     * 当用户没有登录时弹出登录提示
     */
    private void goRegister() {
        activity.startActivity(new Intent(activity, RegisterActivity.class));
    }

    @OnClick({R.id.schedule_wsv, R.id.client_wsv, R.id.team_wsv, R.id.remind_wsv})
    @CheckNetwork
    @FastClick
    public void onClick(View v) {
        // Each tile branch has three outcomes, checked in this order. With no token it opens
        // registration, with the guide flag unset it opens the guide, and otherwise it runs the
        // tile's action.
        int id = v.getId();
        switch (id) {
            case R.id.client_wsv:
                if (!needLogin()) {
                    goRegister();
                    return;
                } else if (!PreferenceStore.getBoolean("work_guid_client", false)) {
                    // The flag is set before the guide starts, so the guide shows only once per
                    // tile and the next click goes to the action.
                    PreferenceStore.setBoolean("work_guid_client", true);
                    Bundle bundle = new Bundle();
                    // Guide types are schedule 1, client 2, team 3 and remind 4. They differ from
                    // the Counter values posted below.
                    bundle.putInt("type", 2);
                    Intent intent = new Intent(activity, WorkGuideActivity.class);
                    intent.putExtra("guide", bundle);
                    startActivity(intent);
                    return;
                } else
                    EventBus.getDefault().post(new Counter(2));
                break;
            case R.id.schedule_wsv:
                if (!needLogin()) {
                    goRegister();
                    return;
                } else if (!PreferenceStore.getBoolean("work_guid_schedule", false)) {
                    PreferenceStore.setBoolean("work_guid_schedule", true);
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    Intent intent = new Intent(activity, WorkGuideActivity.class);
                    intent.putExtra("guide", bundle);
                    startActivity(intent);
                    return;
                } else
                    EventBus.getDefault().post(new Counter(1));
                break;
            case R.id.remind_wsv:
                if (!needLogin()) {
                    activity.startActivity(new Intent(activity, RegisterActivity.class));
                    return;
                } else if (!PreferenceStore.getBoolean("work_guid_notice", false)) {
                    PreferenceStore.setBoolean("work_guid_notice", true);
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 4);
                    Intent intent = new Intent(activity, WorkGuideActivity.class);
                    intent.putExtra("guide", bundle);
                    startActivity(intent);
                    return;
                } else
                    ((HomeFragment) getParentFragment()).startFragment(new ScheduleMessageFragment());
                break;
            case R.id.team_wsv:
                if (!needLogin()) {
                    goRegister();
                    return;
                } else if (!PreferenceStore.getBoolean("work_guid_team", false)) {
                    PreferenceStore.setBoolean("work_guid_team", true);
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 3);
                    Intent intent = new Intent(activity, WorkGuideActivity.class);
                    intent.putExtra("guide", bundle);
                    startActivity(intent);
                    return;
                } else
                    EventBus.getDefault().post(new Counter(3));
                break;
            default:
                break;
        }
    }

    // true when a token is stored, i.e. the user is logged in
    private boolean needLogin() {
        return !StringUtils.isEmpty(PreferenceStore.getToken());
    }

    @Override
    protected void initData() {
        mScheduleWsv.getLogoIv().setImageResource(R.drawable.ic_work_schedule);
        mScheduleWsv.getTitleTv().setText("日程安排");
        mClientWsv.getLogoIv().setImageResource(R.drawable.ic_work_client);
        mClientWsv.getTitleTv().setText("客户管理");
        mTeamWsv.getLogoIv().setImageResource(R.drawable.ic_work_team);
        mTeamWsv.getTitleTv().setText("团队管理");
        mRemindWsv.getLogoIv().setImageResource(R.drawable.ic_work_remind);
        mRemindWsv.getTitleTv().setText("智能提醒");
        // The schedule and bulletin panels go into the child fragment manager, so they belong to
        // this fragment. commit schedules the transaction rather than running it at once.
        FragmentTransaction tx = getChildFragmentManager().beginTransaction();
        tx.add(R.id.schedule_fl, new WorkScheduleFragment());
        tx.add(R.id.bulletin_fl, new WorkBulletinFragment());
        tx.commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work;
    }

    @Override
    protected void readArguments(Bundle arguments) {

    }

    @Override
    protected void initViews() {

    }

    @Override
    public boolean onBackPressed() {
        // Passing true moves the task back even when this activity is not the task root, so back
        // leaves the app running instead of finishing it. The true result reports the press as
        // handled.
        activity.moveTaskToBack(true);
        return true;
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The date is set on every resume rather than once, so the header shows the current day
        // after the app comes back from the background.
        mDateTv.setText(dateFormat.format(new Date()));
    }

}
