/*
 * Shows the first guide page. initViews sizes the cloud, content and animal images from the screen
 * width and sets the scale values. onUserVisible then plays a one-time pop animation on the animal
 * image half a second after the page is first shown.
 */
package com.jalvotra.insurance.fragment.guide;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.base.BaseFragment;

public class GuidePage1Fragment extends BaseFragment {

    @BindView(R.id.top_cloud_iv)
    ImageView mTopCloudIv;
    @BindView(R.id.content_iv)
    ImageView mContentIv;
    @BindView(R.id.content_animal_iv)
    ImageView mContentAnimalIv;
    @BindView(R.id.bottom_colud_iv)
    ImageView mBottomColudIv;

    /**
     * Initial values; initViews overwrites all three, and animateContentAnimal reads them.
     */
    float baseScale = 0.6f;
    float targetScale = 0.6f;
    float scaleStep = 0.05f;

    /**
     * Limits the animation to the first time the page is shown.
     */
    boolean firstShow = true;

    /**
     * Scales the animal image in X and Y over 300 ms. With initViews' values (base 1, target about
     * 1.4286, step about 0.2143), the keyframes go 1.0, 1.214, 1.429, 1.529 at three quarters,
     * then settle at 1.429, a small overshoot.
     */
    private void animateContentAnimal() {
        PropertyValuesHolder scrollPvhX = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0f, baseScale),
                Keyframe.ofFloat(0.25f, baseScale + scaleStep),
                Keyframe.ofFloat(0.5f, baseScale + 2 * scaleStep),
                Keyframe.ofFloat(0.75f, targetScale + 0.1f),
                Keyframe.ofFloat(1f, targetScale));
        PropertyValuesHolder scrollPvhY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0f, baseScale),
                Keyframe.ofFloat(0.25f, baseScale + scaleStep),
                Keyframe.ofFloat(0.5f, baseScale + 2 * scaleStep),
                Keyframe.ofFloat(0.75f, targetScale + 0.1f),
                Keyframe.ofFloat(1f, targetScale));

        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(mContentAnimalIv, scrollPvhX, scrollPvhY);
        animator.setDuration(300);
        animator.start();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @OnClick(R.id.bottom_colud_iv)
    public void onClick(View view) {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guide_page1;
    }

    @Override
    protected void readArguments(Bundle arguments) {

    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        if (firstShow){
            firstShow = false;
            // Posted 500 ms later on a Handler for the calling thread's looper; firstShow is
            // cleared before posting, so repeated visibility calls post only one run.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    animateContentAnimal();
                }
            },500);
        }
    }

    @Override
    protected void initViews() {
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;

        // Every size scales from the screen width with integer math, multiplying before dividing
        // to keep precision; on a 720 px wide screen the top cloud is 720*349/696 = 361 px high.
        int topCloudHeight = width * 349 / 696;
        ViewGroup.LayoutParams topParams = mTopCloudIv.getLayoutParams();
        topParams.width = width;
        topParams.height = topCloudHeight;
        mTopCloudIv.setLayoutParams(topParams);

        // For width 720 the content image is 596 wide and 596*952/583 = 973 high.
        int contentWidth = width * 596 / 720;
        int contentHeight = contentWidth * 952 / 583;
        ViewGroup.LayoutParams contentParams = mContentIv.getLayoutParams();
        contentParams.width = contentWidth;
        contentParams.height = contentHeight;
        mContentIv.setLayoutParams(contentParams);

        // The integer part width*643/720 is computed first, then scaled by 0.7 and truncated: for
        // width 720 this gives 450 wide and 450*339/643 = 237 high.
        int anim_width = (int) (width * 643 / 720 * 0.7);
        int anim_height = anim_width * 339 / 643;
        // The band height is 10/7 of the image height (338 for 237), and the top margin adds half
        // the difference (50), centring the image in that band below 180 dp.
        int anim_bg_parent_height = anim_height * 10 / 7;
        // The cast requires the animal image's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams animParams = (RelativeLayout.LayoutParams)mContentAnimalIv.getLayoutParams();
        animParams.width = anim_width;
        animParams.height = anim_height;
        animParams.topMargin = DensityUtil.dp2px(180) + (anim_bg_parent_height - anim_height) / 2;
        mContentAnimalIv.setLayoutParams(animParams);

        int bottomCloudHeight = width * 508 / 720;
        ViewGroup.LayoutParams bottomCloudParams = mBottomColudIv.getLayoutParams();
        bottomCloudParams.width = width ;
        bottomCloudParams.height = bottomCloudHeight;
        mBottomColudIv.setLayoutParams(bottomCloudParams);

        baseScale = 1f;
        // About 10/7, the ratio used for the band height, so at rest the scaled image fills that
        // band; the step is half the gap, so base + 2*step reaches the target at mid-animation.
        targetScale = 1.42857142857f;
        scaleStep = (targetScale - baseScale)/2f;
    }
}
