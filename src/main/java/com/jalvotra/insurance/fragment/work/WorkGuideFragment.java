/*
 * Shows a guide page for one of four work features, chosen by an integer type argument.
 * readArguments stores the type, and initData uses it to pick a title and an HTML page bundled in
 * the app assets. The go button posts a Counter event on the default EventBus. initData depends on
 * fragmentType, so the type only takes effect when readArguments has run first; any type outside
 * 1–4 leaves the title and page blank.
 */
package com.jalvotra.insurance.fragment.work;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.base.BaseFragment;
import com.jalvotra.insurance.event.Counter;

import org.greenrobot.eventbus.EventBus;

public class WorkGuideFragment extends BaseFragment {


    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView  mTitle;
    @BindView(R.id.content_wv)
    WebView   mContentWv;
    /**
     * Defaults to 0, which matches no page and no event.
     */
    int fragmentType = 0;

    @Override
    protected void readArguments(Bundle bundle) {
        fragmentType = bundle.getInt("type", 0);
    }

    /**
     * Both the back icon and the go button close the hosting activity. The exceptions are go with
     * type 4 or with an unknown type, which return before finish is reached.
     */
    @OnClick({R.id.back, R.id.go_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                break;
            case R.id.go_tv:
                // Types 1 to 3 post a Counter carrying the same number; for example, type 2 posts
                // Counter(2) and then finishes the activity.
                if (1 == fragmentType) {
                    EventBus.getDefault().post(new Counter(1));
                } else if (2 == fragmentType) {
                    EventBus.getDefault().post(new Counter(2));
                } else if (3 == fragmentType) {
                    EventBus.getDefault().post(new Counter(3));
                } else {
                    // type 4 posts its event but keeps the page open
                    if (4 == fragmentType) {
                        EventBus.getDefault().post(new Counter(5));
                    }
                    return;
                }
                break;
            default:
                return;
        }
        getActivity().finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_guide;
    }


    @Override
    protected void initViews() {
        // Overview mode together with a wide viewport scales the HTML page to fit the WebView
        // width.
        WebSettings settings = mContentWv.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
    }

    @Override
    protected void initData() {
        if (1 == fragmentType) {
            mTitle.setText("日程安排");
            mContentWv.loadUrl("file:///android_asset/web/html/schedule.html");
        } else if (2 == fragmentType) {
            mTitle.setText("客户管理");
            mContentWv.loadUrl("file:///android_asset/web/html/client_management.html");
        } else if (3 == fragmentType) {
            mTitle.setText("团队管理");
            mContentWv.loadUrl("file:///android_asset/web/html/team_management.html");
        } else if (4 == fragmentType) {
            mTitle.setText("通知管理");
            mContentWv.loadUrl("file:///android_asset/web/html/smart_reminder.html");
        }
    }

}
