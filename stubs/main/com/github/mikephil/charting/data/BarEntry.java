// Stand-in for MPAndroidChart's BarEntry (not served): a bar, plain or stacked (y = sum of its values).
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    private float[] yVals;

    public BarEntry(float x, float y) { super(x, y); }

    /**
     * Keeps no positive or negative sums or stack ranges, which the library computes here.
     */
    public BarEntry(float x, float[] vals) {
        super(x, sum(vals));
        yVals = vals;
    }

    private static float sum(float[] vals) {
        float s = 0f;
        for (float v : vals) s += v;
        return s;
    }

    public float[] getYVals() { return yVals; }
    public boolean isStacked() { return yVals != null; }
}
