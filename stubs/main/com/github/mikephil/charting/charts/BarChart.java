// Stand-in for MPAndroidChart's BarChart (not served): draws BarData as bars.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.LineData;

public class BarChart extends BarLineChartBase<BarData> {
    public BarChart(Context context) { super(context); }
    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public BarData getBarData() { return mData; }
    /**
     * barData() and lineData() are hooks of this stub's base class that MPAndroidChart's BarChart
     * lacks. Line data is null here, so this chart draws bars only.
     */
    @Override protected BarData barData() { return mData; }
    @Override protected LineData lineData() { return null; }
}
