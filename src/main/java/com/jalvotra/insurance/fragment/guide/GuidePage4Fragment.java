/*
 * Fourth guide page: sizes its cloud, background and animal images in proportion to screen width,
 * then plays a short pulse-scale animation on the animal image the first time the page becomes
 * visible. initViews sets the layout sizes and also replaces the default scale values. It must run
 * before the page is shown for the animation to use those values. setUserVisibleHint consumes the
 * one-shot animationPending flag.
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

public class GuidePage4Fragment extends BaseFragment {

    @BindView(R.id.top_cloud_iv)
    ImageView mTopCloudIv;
    @BindView(R.id.content_iv)
    ImageView mContentIv;
    @BindView(R.id.content_animal_iv)
    ImageView mContentAnimalIv;
    @BindView(R.id.bottom_colud_iv)
    ImageView mBottomColudIv;
    /**
     * These defaults apply only if the animation starts before initViews replaces them; the
     * keyframes then run 0.6, 0.65, 0.7, 0.7, 0.6.
     */
    float startScale =0.6f;
    float endScale=0.6f;

    float scaleStep =0.05f ;
    /**
     * 大小捣动画
     */
    private void playAnimalAnimation() {

        // With the initViews values the five keyframes over 300 ms are 1.0, about 1.21, about
        // 1.43, about 1.53 (endScale plus 0.1), and finally 10/7 ≈ 1.43. X and Y share the values,
        // so the image grows evenly.
        PropertyValuesHolder x1=PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0, startScale),
                Keyframe.ofFloat(0.25f, startScale+scaleStep),
                Keyframe.ofFloat(0.5f, startScale+scaleStep*2f),
                Keyframe.ofFloat(0.75f, endScale+0.1f),
                Keyframe.ofFloat(1, endScale));
        PropertyValuesHolder y1=
                PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0, startScale),
                Keyframe.ofFloat(0.25f, startScale+scaleStep),
                Keyframe.ofFloat(0.5f, startScale+scaleStep*2f),
                Keyframe.ofFloat(0.75f, endScale+0.1f),
                Keyframe.ofFloat(1, endScale));

        ObjectAnimator objectAnimator=ObjectAnimator.ofPropertyValuesHolder(mContentAnimalIv,x1,y1);
        objectAnimator.setDuration(300);
        objectAnimator.start();

    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The flag is cleared before starting, so later visibility changes never replay the
        // animation.
        if (isVisibleToUser && animationPending) {
            animationPending = false;
            playAnimalAnimation();
        }
    }

    boolean animationPending = true;

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guide_page4;
    }

    @Override
    protected void readArguments(Bundle arguments) {

    }

    @Override
    protected void initViews() {
        int dw = getResources().getDisplayMetrics().widthPixels;
        int dh = getResources().getDisplayMetrics().heightPixels;

        // 云彩
        int cloudwidthTop = dw;
        // Keeps a 696:349 aspect ratio; on a 720 px wide screen the height is 720*349/696 = 360
        // px.
        int cloudheightTop = cloudwidthTop * 349 / 696;
        ViewGroup.LayoutParams paramsCloudTop = mTopCloudIv.getLayoutParams();
        paramsCloudTop.width = cloudwidthTop;
        paramsCloudTop.height = cloudheightTop;
        mTopCloudIv.setLayoutParams(paramsCloudTop);

        //中间背景
        int contentWidth = dw * 596 / 720;
        int contentHeight = contentWidth * 952 / 583;
        ViewGroup.LayoutParams paramsContent = mContentIv.getLayoutParams();
        paramsContent.width = contentWidth;
        paramsContent.height = contentHeight;
        mContentIv.setLayoutParams(paramsContent);

        // 中间动物
        int contentAnimalWidth = (int) (dw * 647 / 720 * 0.7);
        int contentAnimalHeight = contentAnimalWidth * 394 / 641;
        // This is the height after growing by 10/7 (277 → 395). Half the difference, 59 px at dw =
        // 720, is added to the 220dp margin. The image scales about its centre, so at full size
        // its top edge lands at 220dp. The cast needs a RelativeLayout parent.
        int contentHeightAnimal = contentAnimalHeight * 10 / 7;
        RelativeLayout.LayoutParams paramsContentAnimal = (RelativeLayout.LayoutParams) mContentAnimalIv.getLayoutParams();
        paramsContentAnimal.width = contentAnimalWidth;
        paramsContentAnimal.height = contentAnimalHeight;
        paramsContentAnimal.topMargin = DensityUtil.dp2px(220f) + (contentHeightAnimal - contentAnimalHeight) / 2;
        mContentAnimalIv.setLayoutParams(paramsContentAnimal);

        //底部的云
        int bottomColudWidth = dw;
        int bottomColudHeight = bottomColudWidth * 459 / 720;
        ViewGroup.LayoutParams paramsBottomColud = mBottomColudIv.getLayoutParams();
        paramsBottomColud.width = bottomColudWidth;
        paramsBottomColud.height = bottomColudHeight;
        mBottomColudIv.setLayoutParams(paramsBottomColud);
        // The end scale matches the 10/7 factor above, so the final animated size fills the
        // reserved space; scaleStep reaches endScale in two equal steps.
        startScale = 1f;
        endScale = 10f/7f;
        scaleStep = (endScale-startScale)/2f;

    }
}
