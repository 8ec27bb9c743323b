// Stand-in for MPAndroidChart's AxisBase (not served): range, label positions, label text and line style.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Utils;

public abstract class AxisBase extends ComponentBase {
    protected ValueFormatter mAxisValueFormatter;
    private int mGridColor = Color.GRAY, mAxisLineColor = Color.GRAY, mLabelCount = 6;
    private float mGridLineWidth = 1f, mAxisLineWidth = 1f, mGranularity = 1f;
    private boolean mGranularityEnabled, mForceLabels, mCenterAxisLabels;
    private boolean mDrawGridLines = true, mDrawAxisLine = true, mDrawLabels = true;
    private DashPathEffect mGridDashPathEffect;
    protected boolean mCustomAxisMin, mCustomAxisMax;
    public float mAxisMinimum, mAxisMaximum, mAxisRange;
    /** The values at which labels (and grid lines) are drawn, set by computeAxis. */
    public float[] mEntries = new float[0];

    public ValueFormatter getValueFormatter() {
        if (mAxisValueFormatter == null) mAxisValueFormatter = new ValueFormatter() {
            @Override public String getFormattedValue(float value) { return String.valueOf(Math.round(value * 100f) / 100f); }
        };
        return mAxisValueFormatter;
    }
    public void setValueFormatter(ValueFormatter f) { mAxisValueFormatter = f; }
    public String getFormattedLabel(int index) { return getValueFormatter().getAxisLabel(mEntries[index], this); }

    public int getGridColor() { return mGridColor; }
    public void setGridColor(int color) { mGridColor = color; }
    public int getAxisLineColor() { return mAxisLineColor; }
    public void setAxisLineColor(int color) { mAxisLineColor = color; }
    public float getGridLineWidth() { return mGridLineWidth; }
    public void setGridLineWidth(float width) { mGridLineWidth = width; }
    public float getAxisLineWidth() { return mAxisLineWidth; }
    public void setAxisLineWidth(float width) { mAxisLineWidth = width; }
    public float getGranularity() { return mGranularity; }
    public void setGranularity(float g) { mGranularity = g; mGranularityEnabled = true; }
    public boolean isGranularityEnabled() { return mGranularityEnabled; }
    public void setGranularityEnabled(boolean enabled) { mGranularityEnabled = enabled; }
    public int getLabelCount() { return mLabelCount; }
    public void setLabelCount(int count) { mLabelCount = Math.max(2, Math.min(25, count)); mForceLabels = false; }
    public void setLabelCount(int count, boolean force) { setLabelCount(count); mForceLabels = force; }
    public void setCenterAxisLabels(boolean enabled) { mCenterAxisLabels = enabled; }
    public boolean isCenterAxisLabelsEnabled() { return mCenterAxisLabels; }
    public void setDrawGridLines(boolean enabled) { mDrawGridLines = enabled; }
    public boolean isDrawGridLinesEnabled() { return mDrawGridLines; }
    public void setDrawAxisLine(boolean enabled) { mDrawAxisLine = enabled; }
    public boolean isDrawAxisLineEnabled() { return mDrawAxisLine; }
    public void setDrawLabels(boolean enabled) { mDrawLabels = enabled; }
    public boolean isDrawLabelsEnabled() { return mDrawLabels; }
    public void setGridDashedLine(DashPathEffect effect) { mGridDashPathEffect = effect; }
    public DashPathEffect getGridDashPathEffect() { return mGridDashPathEffect; }

    public float getAxisMinimum() { return mAxisMinimum; }
    public void setAxisMinimum(float min) { mCustomAxisMin = true; mAxisMinimum = min; mAxisRange = Math.abs(mAxisMaximum - min); }
    public float getAxisMaximum() { return mAxisMaximum; }
    public void setAxisMaximum(float max) { mCustomAxisMax = true; mAxisMaximum = max; mAxisRange = Math.abs(max - mAxisMinimum); }
    public void resetAxisMaximum() { mCustomAxisMax = false; }
    public void resetAxisMinimum() { mCustomAxisMin = false; }

    /** Takes the data's range where no fixed bound is set, then places the labels. */
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomAxisMin ? mAxisMinimum : dataMin;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax;
        if (max <= min) { if (!mCustomAxisMax) max = min + 1f; else if (!mCustomAxisMin) min = max - 1f; }
        mAxisMinimum = min;
        mAxisMaximum = max;
        mAxisRange = Math.abs(max - min);
        computeAxis();
    }

    /**
     * Center axis labels is never applied here; MPAndroidChart shifts centered labels half an
     * interval so they sit between entries.
     */
    private void computeAxis() {
        int count = mLabelCount;
        if (mForceLabels) {
            float step = mAxisRange / (count - 1);
            mEntries = new float[count];
            for (int i = 0; i < count; i++) mEntries[i] = mAxisMinimum + i * step;
            return;
        }
        float interval = Utils.roundToNextSignificant(mAxisRange / count);
        if (mGranularityEnabled && interval < mGranularity) interval = mGranularity;
        if (interval <= 0f || Float.isNaN(interval)) { mEntries = new float[] {mAxisMinimum}; return; }
        double first = Math.ceil(mAxisMinimum / interval) * interval;
        int n = 0;
        for (double v = first; v <= mAxisMaximum + interval * 1e-4; v += interval) n++;
        mEntries = new float[n];
        for (int i = 0; i < n; i++) mEntries[i] = (float) (first + i * interval);
    }
}
