/*
 * Shows the third guide page, sized from the screen width like the other guide pages but with its
 * own proportions and a 120 dp base margin. The first time setUserVisibleHint reports the page
 * visible, it plays the one-time pop animation on the animal image.
 */
package com.jalvotra.insurance.fragment.guide;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.base.BaseFragment;

public class GuidePage3Fragment extends BaseFragment {

    @BindView(R.id.top_cloud_iv)
    ImageView mTopCloudIv;
    @BindView(R.id.content_iv)
    ImageView mContentIv;
    @BindView(R.id.content_animal_iv)
    ImageView mContentAnimalIv;
    @BindView(R.id.bottom_colud_iv)
    ImageView mBottomColudIv;

    /**
     * Initial values; initViews overwrites all three before they shape the animation's keyframes.
     */
    float baseScale = 0.6f;
    float targetScale = 0.6f;
    float scaleStep = 0.05f;

    boolean firstShow = true;

    /**
     * Over 300 ms the image scales 1.0, 1.214, 1.429, overshoots to 1.529, then settles at 1.429,
     * using initViews' base, target and step.
     */
    private void animateContentAnimal(){
        PropertyValuesHolder scrollPvhX = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0f,baseScale),
                Keyframe.ofFloat(0.25f,baseScale + scaleStep),
                Keyframe.ofFloat(0.5f,baseScale + 2 * scaleStep),
                Keyframe.ofFloat(0.75f,targetScale + 0.1f),
                Keyframe.ofFloat(1f,targetScale));
        PropertyValuesHolder scrollPvhY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0f,baseScale),
                Keyframe.ofFloat(0.25f,baseScale + scaleStep),
                Keyframe.ofFloat(0.5f,baseScale + 2 * scaleStep),
                Keyframe.ofFloat(0.75f,targetScale + 0.1f),
                Keyframe.ofFloat(1f,targetScale));

        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(mContentAnimalIv,scrollPvhX,scrollPvhY);
        animator.setDuration(300);
        animator.start();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the first visible hint animates; firstShow stays false afterwards.
        if (isVisibleToUser) {
            if (firstShow) {
                firstShow = false;
                animateContentAnimal();
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guide_page3;
    }

    @Override
    protected void readArguments(Bundle arguments) {

    }

    @Override
    protected void initViews() {
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;

        // For a 720 px wide screen: top cloud 361 high, content image 596 by 973.
        int topCloudHeight = width * 349 / 696;
        ViewGroup.LayoutParams topParams = mTopCloudIv.getLayoutParams();
        topParams.width = width;
        topParams.height = topCloudHeight;
        mTopCloudIv.setLayoutParams(topParams);

        int contentWidth = width * 596 / 720;
        int contentHeight = contentWidth * 952 / 583;
        ViewGroup.LayoutParams contentParams = mContentIv.getLayoutParams();
        contentParams.width = contentWidth;
        contentParams.height = contentHeight;
        mContentIv.setLayoutParams(contentParams);

        // For width 720: 452 wide, with the height divided by 643 rather than 647: 452*262/643 =
        // 184.
        int anim_width = (int) (width * 647 / 720* 0.7);
        int anim_height = anim_width * 262 / 643;
        int anim_bg_height = anim_height;
        // The band is 1840/7 = 262 high, so the margin is 120 dp plus (262-184)/2 = 39.
        int anim_bg_parent_height = anim_height * 10 / 7;
        RelativeLayout.LayoutParams animParams = (RelativeLayout.LayoutParams)mContentAnimalIv.getLayoutParams();
        animParams.width = anim_width;
        animParams.height = anim_height;
        animParams.topMargin = DensityUtil.dp2px(120) + (anim_bg_parent_height - anim_bg_height) / 2;
        mContentAnimalIv.setLayoutParams(animParams);

        // Equals width*510/720, 510 px on a 720 px screen.
        int bottomCloudHeight = width * 510 / 720;
        ViewGroup.LayoutParams bottomCloudParams = mBottomColudIv.getLayoutParams();
        bottomCloudParams.width = width;
        bottomCloudParams.height = bottomCloudHeight;
        mBottomColudIv.setLayoutParams(bottomCloudParams);
        baseScale = 1f;
        // About 10/7, the band ratio; the step is half the gap, so base + 2*step equals the
        // target.
        targetScale = 1.42857142857f;
        scaleStep = (targetScale - baseScale)/2f;

    }
}
