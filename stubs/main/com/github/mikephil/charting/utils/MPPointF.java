// Stand-in for MPAndroidChart's MPPointF (not served): a point, here the anchor of a label.
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x, y;

    public MPPointF(float x, float y) { this.x = x; this.y = y; }

    /**
     * Allocates a new point on every call; the library takes points from a pool.
     */
    public static MPPointF getInstance(float x, float y) { return new MPPointF(x, y); }
}
