/*
 * Abstract base fragment on the Fragmentation library's SupportFragment that inflates its layout
 * once, binds views with ButterKnife and then calls the subclass hooks readArguments, initViews
 * and initData. The root view is cached, so on later onCreateView calls only readArguments runs
 * again and the view is detached from its old parent. Visibility events from the library fan out
 * to groups of empty hooks for the first visible moment, each show, each hide and view
 * destruction, so a subclass overrides whichever name it uses. The navigation and keyboard methods
 * are plain aliases of start, startForResult, pop and hideSoftInput.
 */
package com.jalvotra.insurance.base;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.jalvotra.insurance.util.PermissionUtils;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/*
 * 基类 Fragment
 */
public abstract class BaseFragment extends SupportFragment {
    /**
     * rootview
     */
    protected View rootView;

    /**
     * Set in onAttach and read in onCreateView, so the host must be an AppCompatActivity or the
     * cast in onAttach throws ClassCastException.
     */
    public AppCompatActivity activity;

    /**
     * 布局加载器
     */
    protected LayoutInflater inflater;

    public Resources resources;



    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (AppCompatActivity) activity;
    }

    /**
     * @param inflater           inflater
     * @param container          container
     * @param savedInstanceState savedInstanceState
     * @return 创建了这个View实例
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Relies on activity being set by onAttach; refreshed on every view creation.
        resources = activity.getResources();
        // 初始化 bundle
        if (getArguments() != null) {
            // Runs on every onCreateView, even when rootView is reused, so readArguments must
            // tolerate being called more than once.
            readArguments(getArguments());
        }

        // First creation only: inflate without attaching, since the returned view is added to
        // container by the framework, then bind views so initViews and initData can use the bound
        // fields.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            this.inflater = inflater;
            ButterKnife.bind(this, rootView);
            initViews();
            initData();
        } else {
            // 缓存rootView需要判断是否已经被加过parent，
            // 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
            ViewGroup parent = (ViewGroup) rootView.getParent();
            // A reused rootView may still belong to its old parent; detaching it here avoids the
            // error a view with two parents would raise.
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        // Reapplied on each view creation; adjust-pan shifts the window instead of resizing it
        // when the soft keyboard appears.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return rootView;
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return super.onCreateFragmentAnimator();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionUtils.handleRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 打开新的 fragment；其余名字同此
     */
    public void startFragment(ISupportFragment fragment) {
        start(fragment);
    }

    public void navigateTo(ISupportFragment fragment) {
        start(fragment);
    }

    public void openFragment(ISupportFragment fragment) {
        start(fragment);
    }

    public void addFragment(ISupportFragment fragment) {
        start(fragment);
    }

    public void startFragmentForResult(ISupportFragment fragment, int requestCode) {
        // The started fragment answers through setResult with the same requestCode.
        startForResult(fragment, requestCode);
    }

    public void navigateForResult(ISupportFragment fragment, int requestCode) {
        startForResult(fragment, requestCode);
    }

    public void setResult(int resultCode, Bundle bundle) {
        // Passes resultCode and bundle to the library, which delivers them to the fragment that
        // started this one for a result.
        setFragmentResult(resultCode, bundle);
    }

    /**
     * 关闭当前 fragment；其余名字同此
     */
    public void popFragment() {
        pop();
    }

    public void popBack() {
        pop();
    }

    public void goBack() {
        pop();
    }

    public void closeFragment() {
        pop();
    }

    public void finishFragment() {
        pop();
    }

    public void navigateBack() {
        pop();
    }

    public void hideKeyboard() {
        hideSoftInput();
    }

    public void hideSoftKeyboard() {
        hideSoftInput();
    }

    /**
     * 返回键：返回 true 表示已处理
     */
    public boolean onBackPressed() {
        // Default false lets the library apply its normal back behaviour; a subclass returns true
        // to consume the press.
        return false;
    }

    @Override
    public boolean onBackPressedSupport() {
        return onBackPressed();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Runs once, the first time the fragment becomes visible, in this order: setupPager,
        // onViewShown, onLazyLoad.
        setupPager(savedInstanceState);
        onViewShown(savedInstanceState);
        onLazyLoad();
    }

    @Override
    public void onSupportVisible() {
        // Runs every time the fragment becomes visible; all seven hooks fire in this order and end
        // with loadData, so data loading repeats on each return to view.
        super.onSupportVisible();
        onShow();
        onVisible();
        onUserVisible();
        onFragmentResume();
        onFragmentVisible();
        onReload();
        loadData();
    }

    @Override
    public void onSupportInvisible() {
        // Each time the fragment is hidden, onHide, onLeave and onFragmentPause run in order after
        // the library's own handling.
        super.onSupportInvisible();
        onHide();
        onLeave();
        onFragmentPause();
    }

    @Override
    public void onDestroyView() {
        // onExit runs before the superclass handling of view destruction.
        onExit();
        super.onDestroyView();
    }

    /**
     * 第一次可见时初始化；其余名字同此
     */
    public void setupPager(Bundle savedInstanceState) {
    }

    public void onViewShown(Bundle savedInstanceState) {
    }

    public void onLazyLoad() {
    }

    /**
     * 可见时回调；其余名字同此
     */
    public void onShow() {
    }

    public void onVisible() {
    }

    public void onUserVisible() {
    }

    public void onFragmentResume() {
    }

    public void onFragmentVisible() {
    }

    public void onReload() {
    }

    public void loadData() {
    }

    /**
     * 不可见时回调；其余名字同此
     */
    public void onHide() {
    }

    public void onLeave() {
    }

    public void onFragmentPause() {
    }

    /**
     * 视图销毁时回调
     */
    public void onExit() {
    }

    /**
     * 创建fragment的时候获取Bundle中的参数
     *
     * @param arguments Bundle
     */
    protected abstract void readArguments(Bundle arguments);

    /**
     * 布局文件id
     *
     * @return 布局文件id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化视图
     */
    protected abstract void initViews();

    /**
     * 获取数据
     */
    protected abstract void initData();
}
