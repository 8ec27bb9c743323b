// Stand-in for MPAndroidChart's ComponentBase (not served): enabled flag, offsets and text style.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;
import com.github.mikephil.charting.utils.Utils;

public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected float mXOffset = 5f, mYOffset = 5f, mTextSize = 10f;
    protected Typeface mTypeface;
    protected int mTextColor = Color.BLACK;

    public boolean isEnabled() { return mEnabled; }
    public void setEnabled(boolean enabled) { mEnabled = enabled; }
    /** Offsets and text size are set in dp and read in pixels. */
    public float getXOffset() { return Utils.convertDpToPixel(mXOffset); }
    public void setXOffset(float dp) { mXOffset = dp; }
    public float getYOffset() { return Utils.convertDpToPixel(mYOffset); }
    public void setYOffset(float dp) { mYOffset = dp; }
    public float getTextSize() { return Utils.convertDpToPixel(mTextSize); }
    public void setTextSize(float dp) { mTextSize = Math.max(6f, Math.min(24f, dp)); }
    public Typeface getTypeface() { return mTypeface; }
    public void setTypeface(Typeface tf) { mTypeface = tf; }
    public int getTextColor() { return mTextColor; }
    public void setTextColor(int color) { mTextColor = color; }
}
