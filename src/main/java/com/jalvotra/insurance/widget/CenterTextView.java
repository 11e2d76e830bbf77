/*
 * Centers the text together with a left or right compound drawable. It aligns the content to one
 * side, then shifts the canvas back by half the unused width before the normal TextView drawing.
 */
package com.jalvotra.insurance.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 使带左右图标的文字整体居中显示的TextView
 */

@SuppressLint("AppCompatCustomView")
public class CenterTextView extends TextView {
    public CenterTextView(Context context) {
        super(context);
    }

    public CenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //获得左右两侧的drawable
        Drawable[] drawables = getCompoundDrawables();
        Drawable drawableLeft = drawables[0];
        Drawable drawableRight = drawables[2];
        float allWidth = 0;//最终的宽度

        // The whole text is measured as a single line, so the centering assumes one-line text.
        float textWidth = (float) getPaint().measureText(getText().toString());

        if (drawableLeft != null) {

            //有左侧图标时设置gravity为左中
            setGravity(Gravity.CENTER_VERTICAL | Gravity.START);

            // For example, with width 300, text 100, drawable padding 10, drawable 40 and 20
            // padding per side, allWidth is 150 and the canvas moves (300-150-40)/2 = 55 right.
            allWidth = textWidth + getCompoundDrawablePadding() + drawableLeft.getIntrinsicWidth();

            if ((getWidth() - allWidth) > 0) {
                //画布右移
                canvas.translate((getWidth() - allWidth - getPaddingRight() - getPaddingLeft()) / 2, 0);
            }

        }

        // With both drawables set, both branches run: END gravity wins and both shifts apply, each
        // using its own drawable width.
        if (drawableRight != null) {
            //画布左移
            setGravity(Gravity.CENTER_VERTICAL | Gravity.END);

            allWidth = textWidth + getCompoundDrawablePadding() + drawableRight.getIntrinsicWidth();

            if ((getWidth() - allWidth) > 0) {
                //画布移动
                canvas.translate(-(getWidth() - allWidth - getPaddingRight() - getPaddingLeft()) / 2, 0);
            }
        }

        if (drawableRight == null && drawableLeft == null) {
            //设置居中
            setGravity(Gravity.CENTER);
        }

        // The canvas is translated before this call, so the text and drawables are drawn in their
        // shifted position.
        super.onDraw(canvas);
    }
}
