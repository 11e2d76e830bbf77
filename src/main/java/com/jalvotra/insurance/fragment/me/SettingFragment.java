/*
 * Settings screen with a back button, an entry to the about page and a logout button that asks for
 * confirmation first. Confirming logout sends two broadcasts, clears the stored token, posts a
 * BlankEntry event on the default EventBus and pops this fragment. The argument, view and data
 * hooks from BaseFragment are left empty.
 */
package com.jalvotra.insurance.fragment.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.base.BaseFragment;
import com.jalvotra.insurance.event.BlankEntry;
import com.jalvotra.insurance.util.PreferenceStore;
import com.jalvotra.insurance.widget.iosdialog.IosCenterDialog;
import com.jalvotra.insurance.widget.iosdialog.IosCenterDialogBuilder;
import com.jalvotra.insurance.widget.iosdialog.IosCenterDialogListener;

import org.greenrobot.eventbus.EventBus;

public class SettingFragment extends BaseFragment {


    @BindView(R.id.back)
    ImageButton mBack;
    @BindView(R.id.about_rl)
    RelativeLayout mAboutRl;
    @BindView(R.id.logout_btn)
    Button mLogoutBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    protected void readArguments(Bundle readArguments) {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Only the positive button leads to logout; cancelling just closes the dialog.
     */
    private void showLogoutDialog() {
        new IosCenterDialogBuilder(activity)
                .setMessage("确定要退出登录吗？")
                .setNegativeButton("取消", new IosCenterDialogListener() {
                    @Override
                    public void onClick(IosCenterDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new IosCenterDialogListener() {
                    @Override
                    public void onClick(IosCenterDialog dialog) {
                        dialog.dismiss();
                        logout();
                    }
                })
                .create()
                .show();
    }

    private void logout(){
        // These action strings must match what the receivers register for; the intents carry no
        // extras.
        activity.sendBroadcast(new Intent("com.jalvotra.schedule.list"));
        activity.sendBroadcast(new Intent("com.jalvotra.client"));
        // The token is overwritten with an empty string rather than removed.
        PreferenceStore.putString("token", "");
        EventBus.getDefault().post(new BlankEntry());
        popFragment();
    }

    @OnClick({R.id.back, R.id.about_rl, R.id.logout_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                popFragment();
                break;
            case R.id.about_rl:
                // A new AboutUsFragment is created on each tap and pushed with startFragment.
                AboutUsFragment aboutFragment = new AboutUsFragment();
                startFragment(aboutFragment);
                break;
            case R.id.logout_btn:
                showLogoutDialog();
                break;

        }
    }
}
