/*
 * Shows WorkGuideFragment in content_fl and replaces it with a ScheduleMessageFragment when a
 * Counter event with value 5 arrives. The guide fragment takes the intent's "guide" bundle as its
 * arguments and is added only when the fragment manager holds nothing in that container, so a
 * restored activity reuses the existing fragment. The EventBus subscription lasts from onResume to
 * onPause, so events posted while paused are not received.
 */
package com.jalvotra.insurance.fragment.work;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.base.BaseActivity;
import com.jalvotra.insurance.event.Counter;
import com.jalvotra.insurance.fragment.schedule.ScheduleMessageFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 工作引导
 */
public class WorkGuideActivity extends BaseActivity {

    Fragment guideFragment;
    Fragment messageFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_guide);
        Bundle guideArguments = getIntent().getBundleExtra("guide");
        // A new message fragment is created on every onCreate, even when the guide fragment is
        // restored.
        messageFragment = new ScheduleMessageFragment();
        guideFragment = getSupportFragmentManager().findFragmentById(R.id.content_fl);
        if (guideFragment == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            guideFragment = new WorkGuideFragment();
            guideFragment.setArguments(guideArguments);
            transaction.add(R.id.content_fl, guideFragment);
            transaction.commit();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShotcutEvent(Counter event) {
        switch (event.getValue()) {
            case 5://跳转到消息
                // The remove and the add go into one transaction, so the container never shows
                // both fragments or neither.
                getSupportFragmentManager().beginTransaction().remove(guideFragment).add(R.id.content_fl, messageFragment).commit();
                break;
            default:
                break;
        }
    }
}
