/*
 * Stand-in for Fragmentation's SupportFragment (me.yokeyword:fragmentation 1.x), which no registry
 * here serves. Built on the support library's FragmentManager: start adds the new fragment to this
 * one's container over it (this one is hidden) on the back stack, pop pops that stack; a result
 * set with setFragmentResult reaches the starter's onFragmentResult when the started fragment is
 * popped. onSupportVisible / onSupportInvisible follow resume, hide and the pager's user-visible
 * hint, and a parent's visibility; onLazyInitView runs once, before the first onSupportVisible.
 */
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragment extends Fragment implements ISupportFragment {
    private boolean mResumed;
    private boolean mSupportVisible;
    private boolean mLazyInitDone;
    private Bundle mSavedInstanceState;

    /** Set on a fragment started for a result: the starter, its request code and the result. */
    private SupportFragment mResultTarget;
    private int mRequestCode;
    private int mResultCode = Activity.RESULT_CANCELED;
    private Bundle mResultData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        mResumed = true;
        dispatchSupportVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        mResumed = false;
        dispatchSupportVisible();
        if (isRemoving() && mResultTarget != null) {
            deliverResult();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dispatchSupportVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        dispatchSupportVisible();
    }

    private boolean isSupportVisible() {
        return mSupportVisible;
    }

    /**
     * Called once, the first time the fragment becomes visible.
     */
    public void onLazyInitView(Bundle savedInstanceState) {
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    /**
     * Back key, top fragment first (its visible child before it). Return true when handled;
     * otherwise the activity pops or finishes.
     */
    public boolean onBackPressedSupport() {
        return false;
    }

    /**
     * The animator of the fragments this one starts: the activity's, unless overridden.
     */
    public FragmentAnimator onCreateFragmentAnimator() {
        Activity activity = getActivity();
        if (activity instanceof SupportActivity) {
            return ((SupportActivity) activity).onCreateFragmentAnimator();
        }
        return new FragmentAnimator();
    }

    public void start(ISupportFragment toFragment) {
        Fragment to = (Fragment) toFragment;
        String tag = to.getClass().getName();
        FragmentAnimator animator = onCreateFragmentAnimator();
        getFragmentManager().beginTransaction()
                .setCustomAnimations(animator.getEnter(), animator.getPopExit(), animator.getPopEnter(), animator.getExit())
                .add(getId(), to, tag)
                .hide(this)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        SupportFragment to = (SupportFragment) toFragment;
        to.mResultTarget = this;
        to.mRequestCode = requestCode;
        start(toFragment);
    }

    /**
     * The result that the starter's onFragmentResult gets when this fragment is popped
     * (RESULT_CANCELED and null until set).
     */
    public void setFragmentResult(int resultCode, Bundle bundle) {
        mResultCode = resultCode;
        mResultData = bundle;
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    /** Skipped once this fragment has left its manager, as by a reply that comes after a back. */
    public void pop() {
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    public void hideSoftInput() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        SupportHelper.hideSoftInput(focus != null ? focus : activity.getWindow().getDecorView());
    }

    public void showSoftInput(View view) {
        SupportHelper.showSoftInput(view);
    }

    private void dispatchSupportVisible() {
        Fragment parent = getParentFragment();
        boolean visible = mResumed && !isHidden() && getUserVisibleHint()
                && (!(parent instanceof SupportFragment) || ((SupportFragment) parent).isSupportVisible());
        if (visible == mSupportVisible) {
            return;
        }
        mSupportVisible = visible;
        if (visible) {
            if (!mLazyInitDone) {
                mLazyInitDone = true;
                onLazyInitView(mSavedInstanceState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment) {
                    ((SupportFragment) child).dispatchSupportVisible();
                }
            }
        }
    }

    /**
     * Hands the result to the starter after the pop that removes this fragment has run.
     */
    private void deliverResult() {
        final SupportFragment target = mResultTarget;
        final int requestCode = mRequestCode;
        final int resultCode = mResultCode;
        final Bundle data = mResultData;
        mResultTarget = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (target.isAdded()) {
                    target.onFragmentResult(requestCode, resultCode, data);
                }
            }
        });
    }

    /**
     * Offers the back key to the top visible SupportFragment of the manager (its children first).
     */
    static boolean dispatchBackPressed(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof SupportFragment && ((SupportFragment) fragment).isSupportVisible()) {
                SupportFragment top = (SupportFragment) fragment;
                return dispatchBackPressed(top.getChildFragmentManager()) || top.onBackPressedSupport();
            }
        }
        return false;
    }
}
