/*
 * Draws a gray track ring with an accent arc on top inside the largest centred square that fits
 * the padded area. Both paints share one 8dp stroke; the setters only store a value and
 * invalidate, and all geometry is recomputed in onDraw.
 */
package com.jalvotra.insurance.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.util.DensityUtil;

/**
 * 圆环进度条：灰色底环上从12点方向顺时针画出 progress/maxProgress 的一段。
 * maxProgress 为 0 时不画进度，超过 maxProgress 的进度按满环画。
 */
public class CircleProgressBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringRect = new RectF();
    private int maxProgress;
    private int progress;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both rings use the same width so the arc lies exactly over the track.
        float strokeWidth = DensityUtil.dp2px(8);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(getResources().getColor(R.color.gray_200));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(getResources().getColor(R.color.me_accent));
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the path, so insetting by half its width keeps it inside the
        // square.
        float inset = trackPaint.getStrokeWidth() / 2;
        // For a 200x120 view with no padding and 8dp as 24px: size 120, left 40, top 0, and the
        // ring runs from (52,12) to (148,108).
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        ringRect.set(left + inset, top + inset, left + size - inset, top + size - inset);
        canvas.drawArc(ringRect, 0, 360, false, trackPaint);
        // Zero or negative progress, or a max of 0, draws only the track.
        if (maxProgress > 0 && progress > 0) {
            // Progress is clamped to the max, and 360f forces float math: 1 of 3 gives 120
            // degrees, and 6 of 4 a full ring.
            float sweep = 360f * Math.min(progress, maxProgress) / maxProgress;
            canvas.drawArc(ringRect, -90, sweep, false, progressPaint);
        }
    }
}
