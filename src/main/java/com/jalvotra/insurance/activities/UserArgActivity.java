/*
 * Displays one of two bundled HTML documents under a title. Each static starter builds an intent
 * with a title extra and an integer key, 1 for the user agreement and 2 for the privacy policy.
 * onCreate reads both back, sets the title and chooses which asset the WebView loads; any other
 * key leaves the WebView empty. The back view finishes the activity.
 */
package com.jalvotra.insurance.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.base.BaseActivity;

public class UserArgActivity extends BaseActivity {
    public static void startUserAgreement(Context context) {
        Intent intent = new Intent(context, UserArgActivity.class);
        intent.putExtra("title", "用户协议");
        intent.putExtra("key", 1);
        context.startActivity(intent);
    }

    public static void startPrivacyPolicy(Context context) {
        Intent intent = new Intent(context, UserArgActivity.class);
        intent.putExtra("title", "隐私政策");
        intent.putExtra("key", 2);
        context.startActivity(intent);
    }

    TextView titleTv;
    WebView contentWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_arg);
        titleTv = findViewById(R.id.title);
        contentWebView = findViewById(R.id.content_wv);
        titleTv.setText(getIntent().getStringExtra("title"));
        // Defaults to 0 when the extra is absent, which matches neither branch below.
        int key = getIntent().getIntExtra("key", 0);
        WebSettings webSettings = contentWebView.getSettings();
        // Together with the wide viewport setting, overview mode zooms the page out so its content
        // width fits the screen.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        if (2 == key) {
            contentWebView.loadUrl("file:///android_asset/privacy.html");
        } else if (1 == key) {
            contentWebView.loadUrl("file:///android_asset/user_agreement.html");
        }

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
