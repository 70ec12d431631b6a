// Stand-in for com.github.mikephil.charting.charts.BarChart (MPAndroidChart): a view drawing its
// data sets as plain bars from zero, with the optional grid, values, axis labels, legend and
// description. It does not zoom or scroll.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends View {
    /** Bar width in x units, MPAndroidChart's default. */
    private static final float BAR_WIDTH = 0.85f;

    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private int maxVisibleValueCount = 100;
    private boolean drawBarShadow;
    private boolean drawGridBackground = true;
    private boolean fitBars;
    private float phaseY = 1f;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                getResources().getDisplayMetrics()));
    }

    public Description getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    /**
     * Only a left axis exists here; MPAndroidChart also has a right axis, which it draws by
     * default.
     */
    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public Legend getLegend() {
        return legend;
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    /** Values are drawn only for data sets with fewer entries than this. */
    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    /** Accepted for the API; this chart does not zoom. */
    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /** Widens the x range by half a bar on each side so the outer bars show whole. */
    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    /** Nothing is cached: the entries are read each time the chart draws. */
    public void notifyDataSetChanged() {
    }

    /** Grows the bars from zero over the given time. */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float text = paint.getTextSize();
        float left = text;
        float right = getWidth() - text;
        float top = text * 2;
        float bottom = getHeight() - text * 3;
        paint.setTextAlign(Paint.Align.CENTER);
        if (data == null || data.getDataSetCount() == 0) {
            paint.setColor(Color.rgb(247, 189, 51));
            canvas.drawText("No chart data available", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        float yMax = 0f;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IBarDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                xMin = Math.min(xMin, entry.getX());
                xMax = Math.max(xMax, entry.getX());
                yMax = Math.max(yMax, entry.getY());
            }
        }
        if (xMin > xMax) {
            xMin = xMax = 0f;
        }
        float half = BAR_WIDTH / 2;
        if (fitBars || xMin == xMax) {
            xMin -= half;
            xMax += half;
        }
        if (yMax <= 0f) {
            yMax = 1f;
        }
        // The tallest bar reaches the top edge here, whereas MPAndroidChart leaves ten percent
        // spare room above it by default.
        float xScale = (right - left) / (xMax - xMin);
        float yScale = (bottom - top) / yMax;

        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, paint);
        }
        paint.setColor(Color.LTGRAY);
        // These are always five evenly spaced lines with no value labels; MPAndroidChart draws its
        // left axis labels and places its grid lines at those label values.
        if (axisLeft.isDrawGridLinesEnabled()) {
            for (int i = 0; i <= 4; i++) {
                float y = bottom - (bottom - top) * i / 4;
                canvas.drawLine(left, y, right, y, paint);
            }
        }
        // Labels and vertical grid lines go only at the x of each entry of the first data set,
        // whereas MPAndroidChart spaces its x labels by the axis's granularity and label count.
        IBarDataSet first = data.getDataSetByIndex(0);
        for (int i = 0; i < first.getEntryCount(); i++) {
            float x = left + (first.getEntryForIndex(i).getX() - xMin) * xScale;
            if (xAxis.isDrawGridLinesEnabled()) {
                canvas.drawLine(x, top, x, bottom, paint);
            }
            if (xAxis.isEnabled()) {
                paint.setColor(Color.DKGRAY);
                float y = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                        ? bottom + text * 1.2f : top - text * 0.4f;
                canvas.drawText(label(first.getEntryForIndex(i).getX()), x, y, paint);
                paint.setColor(Color.LTGRAY);
            }
        }

        canvas.save();
        canvas.clipRect(left, 0, right, getHeight());
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IBarDataSet set = data.getDataSetByIndex(s);
            boolean drawValues = set.isDrawValuesEnabled()
                    && set.getEntryCount() < maxVisibleValueCount;
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float barLeft = left + (entry.getX() - half - xMin) * xScale;
                float barRight = left + (entry.getX() + half - xMin) * xScale;
                float barTop = bottom - entry.getY() * phaseY * yScale;
                if (drawBarShadow) {
                    paint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(barLeft, top, barRight, bottom, paint);
                }
                paint.setColor(set.getColor(i));
                canvas.drawRect(barLeft, barTop, barRight, bottom, paint);
                if (drawValues) {
                    paint.setColor(Color.DKGRAY);
                    canvas.drawText(label(entry.getY()), (barLeft + barRight) / 2,
                            barTop - text * 0.4f, paint);
                }
            }
        }
        canvas.restore();

        paint.setColor(Color.DKGRAY);
        float baseline = getHeight() - text * 0.5f;
        if (legend.isEnabled()) {
            paint.setTextAlign(Paint.Align.LEFT);
            float x = left;
            for (int s = 0; s < data.getDataSetCount(); s++) {
                IBarDataSet set = data.getDataSetByIndex(s);
                paint.setColor(set.getColor(0));
                canvas.drawRect(x, baseline - text * 0.8f, x + text * 0.8f, baseline, paint);
                paint.setColor(Color.DKGRAY);
                canvas.drawText(set.getLabel(), x + text, baseline, paint);
                x += text * 2 + paint.measureText(set.getLabel());
            }
        }
        if (description.isEnabled()) {
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), right, baseline, paint);
        }
    }

    private static String label(float value) {
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }
}
