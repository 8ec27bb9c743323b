// Stand-in for MPAndroidChart's Legend (not served): a row of coloured forms with labels.
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

public class Legend extends ComponentBase {
    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }
    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }
    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }
    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    private List<LegendEntry> mEntries = new ArrayList<>();
    private boolean mCustom;
    private float mFormToTextSpace = 5f, mFormLineWidth = 3f;
    private LegendHorizontalAlignment mHorizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendVerticalAlignment mVerticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendOrientation mOrientation = LegendOrientation.HORIZONTAL;

    public Legend() { mXOffset = 5f; mYOffset = 3f; }

    public void setCustom(List<LegendEntry> entries) { mEntries = new ArrayList<>(entries); mCustom = true; }
    public boolean isLegendCustom() { return mCustom; }
    /**
     * Gives the stored list itself, where the library returns a LegendEntry array.
     */
    public List<LegendEntry> getEntries() { return mEntries; }
    /**
     * Keeps the caller's list without copying it, unlike setCustom here and the library's
     * setEntries, which copies into an array.
     */
    public void setEntries(List<LegendEntry> entries) { mEntries = entries; }

    public float getFormToTextSpace() { return mFormToTextSpace; }
    public void setFormToTextSpace(float space) { mFormToTextSpace = space; }
    public float getFormLineWidth() { return mFormLineWidth; }
    public void setFormLineWidth(float width) { mFormLineWidth = width; }
    public LegendHorizontalAlignment getHorizontalAlignment() { return mHorizontalAlignment; }
    public void setHorizontalAlignment(LegendHorizontalAlignment a) { mHorizontalAlignment = a; }
    public LegendVerticalAlignment getVerticalAlignment() { return mVerticalAlignment; }
    public void setVerticalAlignment(LegendVerticalAlignment a) { mVerticalAlignment = a; }
    public LegendOrientation getOrientation() { return mOrientation; }
    public void setOrientation(LegendOrientation o) { mOrientation = o; }
}
