/*
 * Stand-in for com.github.mikephil.charting.charts.RadarChart (PhilJay MPAndroidChart), which no
 * registry here serves. A view that keeps its data, axes, description and legend (getData gives
 * back what was set, for the job test, which reads the chart's figures) and draws the chart from
 * them: the web (spokes and the inner rings at the y axis's label steps, in the web colours,
 * widths and alpha), each data set's polygon in its colour and fill, with its values scaled from
 * the y axis's minimum to its maximum, and the x axis labels from its formatter around it. Line
 * widths and text sizes are in dp. Rotation, touch, the no-data text and the animation are not
 * drawn: the chart shows its data at once. Only the members the app calls.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

public class RadarChart extends View {

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis yAxis = new YAxis();
    private RadarData data;
    private float webLineWidth;
    private float webLineWidthInner;
    private int webColor;
    private int webColorInner;
    private int webAlpha;

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getYAxis() {
        return yAxis;
    }

    public void setData(RadarData data) {
        this.data = data;
    }

    public RadarData getData() {
        return data;
    }

    public void setWebLineWidth(float width) {
        this.webLineWidth = width;
    }

    public void setWebLineWidthInner(float width) {
        this.webLineWidthInner = width;
    }

    public void setWebColor(int color) {
        this.webColor = color;
    }

    public void setWebColorInner(int color) {
        this.webColorInner = color;
    }

    public void setWebAlpha(int alpha) {
        this.webAlpha = alpha;
    }

    // rotation, touch, the no-data text and the animation: not drawn

    public void setRotationEnabled(boolean enabled) {
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setNoDataTextColor(int color) {
    }

    public void animateXY(int durationMillisX, int durationMillisY, Easing.EasingFunction easing) {
    }

    public void notifyDataSetChanged() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSets().isEmpty()) return;
        int count = ((RadarDataSet) data.getDataSets().get(0)).getEntryCount();
        float density = getResources().getDisplayMetrics().density;
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setTextSize(xAxis.getTextSize() * density);
        text.setColor(xAxis.getTextColor());
        String[] labels = new String[count];
        float labelWidth = 0;
        for (int i = 0; i < count; i++) {
            labels[i] = xAxis.getValueFormatter().getFormattedValue(i, xAxis);
            labelWidth = Math.max(labelWidth, text.measureText(labels[i]));
        }
        float gap = 4 * density;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx - labelWidth - gap, cy - text.getTextSize() - gap);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(webColor);
        paint.setAlpha(webAlpha);
        paint.setStrokeWidth(webLineWidth * density);
        for (int i = 0; i < count; i++) {
            PointF p = point(cx, cy, radius, i, count);
            canvas.drawLine(cx, cy, p.x, p.y, paint);
        }
        paint.setColor(webColorInner);
        paint.setAlpha(webAlpha);
        paint.setStrokeWidth(webLineWidthInner * density);
        for (int ring = 1; ring < yAxis.getLabelCount(); ring++) {
            canvas.drawPath(polygon(cx, cy, radius * ring / (yAxis.getLabelCount() - 1), null, count), paint);
        }

        for (IRadarDataSet each : data.getDataSets()) {
            RadarDataSet set = (RadarDataSet) each;
            Path path = polygon(cx, cy, radius / (yAxis.getAxisMaximum() - yAxis.getAxisMinimum()), set, set.getEntryCount());
            if (set.isDrawFilledEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(set.getFillAlpha());
                canvas.drawPath(path, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * density);
            canvas.drawPath(path, paint);
        }

        Paint.FontMetrics metrics = text.getFontMetrics();
        for (int i = 0; i < count; i++) {
            PointF p = point(cx, cy, radius + gap, i, count);
            float dx = p.x - cx;
            float dy = p.y - cy;
            text.setTextAlign(dx > gap ? Paint.Align.LEFT : dx < -gap ? Paint.Align.RIGHT : Paint.Align.CENTER);
            float middle = p.y - (metrics.ascent + metrics.descent) / 2;
            canvas.drawText(labels[i], p.x, middle + dy / (radius + gap) * text.getTextSize() / 2, text);
        }
    }

    /** The point at {@code distance} on spoke {@code index} of {@code count}, clockwise from the top. */
    private static PointF point(float cx, float cy, float distance, int index, int count) {
        double angle = Math.toRadians(-90 + 360.0 * index / count);
        return new PointF(cx + (float) (distance * Math.cos(angle)), cy + (float) (distance * Math.sin(angle)));
    }

    /**
     * A closed path over the spokes: at {@code scale} itself, or with a data set at its values'
     * distances above the y axis's minimum times {@code scale}.
     */
    private Path polygon(float cx, float cy, float scale, RadarDataSet set, int count) {
        Path path = new Path();
        for (int i = 0; i < count; i++) {
            float distance = set == null ? scale : (set.getEntryForIndex(i).getY() - yAxis.getAxisMinimum()) * scale;
            PointF p = point(cx, cy, distance, i, count);
            if (i == 0) path.moveTo(p.x, p.y);
            else path.lineTo(p.x, p.y);
        }
        path.close();
        return path;
    }
}
