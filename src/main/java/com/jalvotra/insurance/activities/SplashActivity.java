/*
 * Shows the app version on a splash screen. After two seconds it either opens MainActivity and
 * closes itself, when the is_show_guide preference is set, or adds Guide3Fragment into the
 * container. A single Handler carries the delayed task and is cleared in onDestroy.
 */
package com.jalvotra.insurance.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.base.BaseActivity;
import com.jalvotra.insurance.fragment.Guide3Fragment;
import com.jalvotra.insurance.util.PreferenceStore;

public class SplashActivity extends BaseActivity  {

    private final Handler handler = new Handler();

    /**
     * Reads versionName from the package manager for this package; if the lookup fails, the stack
     * trace is printed and an empty string is returned, so the label shows just "V".
     */
    public static String getVersionName(Context context) {
        String versionName;
        try {
            PackageManager manager = context.getApplicationContext().getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
            return versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        TextView versionTv = findViewById(R.id.version_tv);
        versionTv.setText("V"+getVersionName(context));
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (PreferenceStore.getBoolean("is_show_guide", false)) {
                    context.startActivity(new Intent(context, MainActivity.class));
                    finish();
                } else {
                    // Skips adding the guide when a Guide3Fragment is already present, so it is
                    // never stacked twice.
                    if (findFragmentByClass(Guide3Fragment.class) == null) {
                        addFragment(R.id.container, new Guide3Fragment());
                    }
                }
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        // Removing all callbacks stops the pending two-second task from starting activities or
        // adding fragments after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
