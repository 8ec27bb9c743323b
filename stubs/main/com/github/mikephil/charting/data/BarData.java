// Stand-in for MPAndroidChart's BarData (not served): bar data sets, their bar width and grouping.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public class BarData extends ChartData {
    private float mBarWidth = 0.85f;

    public BarData(IBarDataSet... sets) { super(sets); }

    public float getBarWidth() { return mBarWidth; }
    public void setBarWidth(float width) { mBarWidth = width; }

    /** Puts the i-th bar of every set side by side in group i, the groups starting at fromX. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        // The library throws when fewer than two sets are held; here any count is accepted, even
        // one or none.
        int n = 0;
        for (IDataSet s : mDataSets) n = Math.max(n, ((DataSet<?>) s).getEntryCount());
        float groupWidth = mDataSets.size() * (mBarWidth + barSpace) + groupSpace;
        for (int i = 0; i < n; i++) {
            float x = fromX + i * groupWidth + groupSpace / 2f;
            for (IDataSet s : mDataSets) {
                x += barSpace / 2f + mBarWidth / 2f;
                DataSet<?> set = (DataSet<?>) s;
                if (i < set.getEntryCount()) set.getEntries().get(i).setX(x);
                x += mBarWidth / 2f + barSpace / 2f;
            }
        }
        notifyDataChanged();
    }
}
