/*
 * Draws a row of equal-width segments, one per android:entries text, inside a rounded border, and
 * fills the selected segment with the accent color or a gradient. Taps and a bound ViewPager both
 * go through select, which ignores repeats and out-of-range indexes and only then tells the
 * listener. setSelectedIndex changes the highlight silently. All geometry is worked out in onDraw
 * from the current size, so a change of selection or gradient only needs invalidate.
 */
package com.jalvotra.insurance.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.util.DensityUtil;

/**
 * 分段选择控件：各段文字来自 android:entries，选中段填充主色。
 * 点击某段时回调 OnSegmentChangedListener；绑定的 ViewPager 翻页时选中段随之改变并同样回调。
 */
public class SegmentControl extends View {
    private CharSequence[] texts = new CharSequence[0];
    private int selectedIndex;
    private boolean gradient;
    private OnSegmentChangedListener listener;

    private final int accentColor;
    private final int lightColor;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SegmentControl(Context context) {
        this(context, null);
    }

    public SegmentControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // Only android:entries is read. With no attributes or no entries, the control keeps
            // its empty text array and draws nothing.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
            CharSequence[] entries = a.getTextArray(0);
            a.recycle();
            if (entries != null) {
                texts = entries;
            }
        }
        accentColor = getResources().getColor(R.color.me_accent);
        lightColor = getResources().getColor(R.color.blue);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(DensityUtil.dp2px(1));
        borderPaint.setColor(accentColor);
        textPaint.setTextSize(DensityUtil.dp2px(14));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSegmentChangedListener(OnSegmentChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the selection in step with the pager's page, including pages changed by swiping.
     */
    public void setViewPager(ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    /**
     * Selects without telling the listener.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        invalidate();
    }

    public void setGradient(boolean gradient) {
        this.gradient = gradient;
        invalidate();
    }

    private void select(int index) {
        // Selecting the current index again does nothing, so the listener only hears about real
        // changes. Out-of-range indexes, such as a pager page beyond the last text, are dropped.
        if (index == selectedIndex || index < 0 || index >= texts.length) {
            return;
        }
        setSelectedIndex(index);
        if (listener != null) {
            listener.onSegmentChanged(index);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without segments, the default View touch handling applies.
        if (texts.length == 0) {
            return super.onTouchEvent(event);
        }
        // Returning true for every event keeps the gesture coming to this view, and the segment is
        // chosen on ACTION_UP from the lift position. Example: a width of 300 with 3 segments
        // gives 100 px per segment, so x = 250 picks index 2. An x at the very right edge would
        // give 3 and is clamped to 2.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int index = (int) (event.getX() / (getWidth() / (float) texts.length));
            select(Math.min(index, texts.length - 1));
            performClick();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (texts.length == 0) {
            return;
        }
        // Shapes are inset by half the stroke width so the border stroke isn't cut off at the view
        // edge. Example: with a 2 px stroke, width 302 and 3 texts, the inset is 1 and segments
        // are 100 px wide, so segment 1 is filled from 101 to 201.
        float inset = borderPaint.getStrokeWidth() / 2;
        float radius = DensityUtil.dp2px(4);
        float segmentWidth = (getWidth() - 2 * inset) / texts.length;
        rect.set(inset + segmentWidth * selectedIndex, inset,
                inset + segmentWidth * (selectedIndex + 1), getHeight() - inset);
        if (gradient) {
            // The gradient runs horizontally across the selected segment only, from the accent
            // color to the light color. A new shader is made on each draw because the segment's
            // bounds change with the selection.
            fillPaint.setShader(new LinearGradient(rect.left, 0, rect.right, 0, accentColor, lightColor, Shader.TileMode.CLAMP));
        } else {
            fillPaint.setShader(null);
            fillPaint.setColor(accentColor);
        }
        // The fill is drawn first, then the border and dividers over it, so the outline stays
        // visible around the selected segment.
        canvas.drawRoundRect(rect, radius, radius, fillPaint);
        rect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawRoundRect(rect, radius, radius, borderPaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Centers the text vertically. Ascent is negative and descent positive, so subtracting
        // their half-sum from the middle puts the glyphs' midpoint on the center line.
        float baseline = getHeight() / 2f - (metrics.ascent + metrics.descent) / 2;
        for (int i = 0; i < texts.length; i++) {
            if (i > 0) {
                float x = inset + segmentWidth * i;
                canvas.drawLine(x, inset, x, getHeight() - inset, borderPaint);
            }
            // Selected text is white to stand out on the fill; the other texts use the accent
            // color.
            textPaint.setColor(i == selectedIndex ? getResources().getColor(R.color.white) : accentColor);
            canvas.drawText(texts[i].toString(), inset + segmentWidth * (i + 0.5f), baseline, textPaint);
        }
    }

    public interface OnSegmentChangedListener {
        void onSegmentChanged(int index);
    }
}
