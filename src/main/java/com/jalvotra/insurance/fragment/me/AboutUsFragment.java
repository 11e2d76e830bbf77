/*
 * Builds the about screen, which shows the app's version and sends three clickable views to their
 * pages. initViews writes the version label once. onClick routes taps on the two text links to
 * UserArgActivity's starters and a tap on back to popFragment.
 */
package com.jalvotra.insurance.fragment.me;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.activities.SplashActivity;
import com.jalvotra.insurance.activities.UserArgActivity;
import com.jalvotra.insurance.base.BaseFragment;

/**
 * About screen: the app's version, and the user agreement and privacy policy pages.
 */
public class AboutUsFragment extends BaseFragment {

    @BindView(R.id.version_tv)
    TextView mVersionTv;
    @BindView(R.id.service_tv)
    TextView mServiceTv;
    @BindView(R.id.privacy_tv)
    TextView mPrivacyTv;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about_us;
    }

    @Override
    protected void readArguments(Bundle arguments) {

    }

    @Override
    protected void initViews() {
        // The label joins three parts: the me_version string, " V", and SplashActivity's version
        // name. For example, "Version" and "1.2.0" give "Version V1.2.0".
        mVersionTv.setText(resources.getString(R.string.me_version) + " V" + SplashActivity.getVersionName(activity));
    }

    @Override
    protected void initData() {

    }

    /**
     * The back view has no bound field. It is wired only for clicks here.
     */
    @OnClick({R.id.service_tv, R.id.privacy_tv, R.id.back})
    public void onClick(View view) {
        // Only the three listed ids are routed here, so no default case is needed.
        switch (view.getId()) {
            case R.id.service_tv:
                UserArgActivity.startUserAgreement(activity);
                break;
            case R.id.privacy_tv:
                UserArgActivity.startPrivacyPolicy(activity);
                break;
            case R.id.back:
                popFragment();
                break;
        }
    }
}
