// Stand-in for MPAndroidChart's LineDataSet (not served): a polyline with optional circles and fill.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private int mCircleColor = Color.rgb(140, 234, 255), mFillColor = Color.rgb(140, 234, 255), mFillAlpha = 85;
    private float mCircleRadius = 8f, mLineWidth = 2.5f;
    private boolean mDrawCircles = true, mDrawFilled;
    private Mode mMode = Mode.LINEAR;

    public LineDataSet(List<Entry> entries, String label) { super(entries, label); }

    public int getCircleColor() { return mCircleColor; }
    public void setCircleColor(int color) { mCircleColor = color; }
    public float getCircleRadius() { return mCircleRadius; }
    /**
     * Any radius is kept as given; the library ignores radii below 1 and stores the rest in
     * pixels.
     */
    public void setCircleRadius(float radius) { mCircleRadius = radius; }
    public int getFillColor() { return mFillColor; }
    public void setFillColor(int color) { mFillColor = color; }
    public int getFillAlpha() { return mFillAlpha; }
    public void setFillAlpha(int alpha) { mFillAlpha = alpha; }
    public float getLineWidth() { return mLineWidth; }
    /**
     * Stored as given; the library clamps the width to 0 to 10 dp and converts it to pixels.
     */
    public void setLineWidth(float width) { mLineWidth = width; }
    public boolean isDrawCirclesEnabled() { return mDrawCircles; }
    public void setDrawCircles(boolean enabled) { mDrawCircles = enabled; }
    public boolean isDrawFilledEnabled() { return mDrawFilled; }
    public void setDrawFilled(boolean enabled) { mDrawFilled = enabled; }
    public Mode getMode() { return mMode; }
    public void setMode(Mode mode) { mMode = mode; }
}
