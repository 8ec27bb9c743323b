// Stand-in for MPAndroidChart's LineData (not served): line data sets.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public class LineData extends ChartData {
    public LineData(IDataSet... sets) { super(sets); }
}
