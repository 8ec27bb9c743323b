// Stand-in for MPAndroidChart's ChartData (not served): the data sets a chart draws and their bounds.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChartData {
    protected List<IDataSet> mDataSets;
    protected float mXMin, mXMax, mYMin, mYMax;

    public ChartData(IDataSet... sets) {
        mDataSets = new ArrayList<>(Arrays.asList(sets));
        calcMinMax();
    }

    public List<IDataSet> getDataSets() { return mDataSets; }
    public int getDataSetCount() { return mDataSets.size(); }

    public void addDataSet(IDataSet set) {
        if (set == null) return;
        mDataSets.add(set);
        calcMinMax();
    }

    public void notifyDataChanged() { calcMinMax(); }

    public void clearValues() {
        mDataSets.clear();
        notifyDataChanged();
    }

    /**
     * Keeps one y range across all sets; the library also keeps separate bounds for the left and
     * right axes.
     */
    protected void calcMinMax() {
        mXMin = mYMin = Float.MAX_VALUE;
        mXMax = mYMax = -Float.MAX_VALUE;
        // Sets are cast to DataSet here and in the setters below, where the library works through
        // IDataSet, so any other IDataSet type throws ClassCastException.
        for (IDataSet s : mDataSets)
            for (Entry e : ((DataSet<?>) s).getEntries()) {
                mXMin = Math.min(mXMin, e.getX());
                mXMax = Math.max(mXMax, e.getX());
                mYMin = Math.min(mYMin, e.getY());
                mYMax = Math.max(mYMax, e.getY());
            }
    }

    public boolean isEmpty() { return mXMin > mXMax; }
    public float getXMin() { return mXMin; }
    public float getXMax() { return mXMax; }
    public float getYMin() { return mYMin; }
    public float getYMax() { return mYMax; }

    public void setValueFormatter(ValueFormatter f) { for (IDataSet s : mDataSets) ((DataSet<?>) s).setValueFormatter(f); }
    public void setValueTextColor(int color) { for (IDataSet s : mDataSets) ((DataSet<?>) s).setValueTextColor(color); }
    public void setDrawValues(boolean enabled) { for (IDataSet s : mDataSets) ((DataSet<?>) s).setDrawValues(enabled); }
    public void setHighlightEnabled(boolean enabled) { for (IDataSet s : mDataSets) ((DataSet<?>) s).setHighlightEnabled(enabled); }
}
