// Stand-in for MPAndroidChart's ValueFormatter (not served): turns values and axis positions into text.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/**
 * Lacks the library's per-chart hooks such as getBarLabel and getPointLabel.
 */
public abstract class ValueFormatter {
    public String getFormattedValue(float value) { return String.valueOf(value); }

    /** Deprecated in the library; axis labels still come through it, as older formatters override it. */
    @Deprecated
    public String getFormattedValue(float value, AxisBase axis) { return getFormattedValue(value); }

    public String getAxisLabel(float value, AxisBase axis) { return getFormattedValue(value, axis); }
}
