// Stand-in for MPAndroidChart's IBarDataSet (not served): the type BarData holds.
package com.github.mikephil.charting.interfaces.datasets;

/**
 * Declares none of the library's methods.
 */
public interface IBarDataSet extends IDataSet {
}
