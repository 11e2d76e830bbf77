/*
 * Base activity on the Fragmentation library's SupportActivity for the app's screens. During
 * creation it installs a layout inflater factory first, then locks portrait orientation and styles
 * the status bar, and it hands permission results to PermissionUtils. Fragment helpers wrap
 * loadRootFragment and findFragment. Back presses go through onBack, so a subclass overrides one
 * hook while the default still pops the top fragment or closes the screen.
 */
package com.jalvotra.insurance.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;

import com.app.ui.LayoutInflaterInstaller;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.util.PermissionUtils;
import com.jalvotra.insurance.util.StatusBarUtils;

import android.support.v7.widget.Toolbar;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

@SuppressLint("Registered")
public class BaseActivity extends SupportActivity {
    protected Context context;
    protected Resources resources;

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    @Override
    public void finish() {
        super.finish();
        // Zero means no enter animation and the closing screen leaves with h_fragment_exit; this
        // runs after super.finish so it applies to this closing transition.
        overridePendingTransition(0, R.anim.h_fragment_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate so this factory is in place before the superclass or any
        // later code inflates a layout.
        LayoutInflaterInstaller.installFactory(this);
        super.onCreate(savedInstanceState);
        resources = getResources();
        context = this;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        StatusBarUtils.setDarkStatusBar(this);
        // On API 23 (M) and above colorPrimary is used, below it the grey c0c0c0; the value passed
        // is a color resource id, not a color int.
        int color;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            color = R.color.colorPrimary;
        } else {
            color = R.color.color_c0c0c0;
        }
        StatusBarUtils.setStatusBarColor2(this, color);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionUtils sees the result first; the superclass call afterwards keeps the normal
        // dispatch.
        PermissionUtils.handleRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public void addFragment(int containerId, ISupportFragment fragment) {
        loadRootFragment(containerId, fragment);
    }

    public <T extends ISupportFragment> T findFragmentByClass(Class<T> fragmentClass) {
        return findFragment(fragmentClass);
    }

    @Override
    public void onBackPressedSupport() {
        // Routes the library's back hook to onBack, so subclasses customise back handling in one
        // place.
        onBack();
    }

    /**
     * 返回键：默认关闭栈顶 fragment，没有时关闭页面
     */
    public void onBack() {
        super.onBackPressedSupport();
    }
}
