// Stand-in for MPAndroidChart's CombinedChart (not served): draws the bars, then the lines, of CombinedData.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;

/**
 * Draws only bars, then lines; MPAndroidChart's draw order is settable.
 */
public class CombinedChart extends BarLineChartBase<CombinedData> {
    public CombinedChart(Context context) { super(context); }
    public CombinedChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public BarData getBarData() { return mData == null ? null : mData.getBarData(); }
    @Override protected BarData barData() { return getBarData(); }
    @Override protected LineData lineData() { return mData == null ? null : mData.getLineData(); }
}
