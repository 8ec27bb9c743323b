// Stand-in for MPAndroidChart's CombinedData (not served): bar and line data drawn in one chart.
package com.github.mikephil.charting.data;

/**
 * Holds only bar and line data, unlike the library, which also takes scatter, candle and bubble
 * data.
 */
public class CombinedData extends ChartData {
    private BarData mBarData;
    private LineData mLineData;

    public void setData(BarData data) { mBarData = data; notifyDataChanged(); }
    public void setData(LineData data) { mLineData = data; notifyDataChanged(); }
    public BarData getBarData() { return mBarData; }
    public LineData getLineData() { return mLineData; }

    @Override public void notifyDataChanged() {
        mDataSets.clear();
        for (ChartData d : new ChartData[] {mBarData, mLineData})
            if (d != null) { d.notifyDataChanged(); mDataSets.addAll(d.getDataSets()); }
        calcMinMax();
    }
}
