// Stand-in for MPAndroidChart's IDataSet (not served): the type every data set of a ChartData has.
package com.github.mikephil.charting.interfaces.datasets;

/**
 * Declares none of the library's methods.
 */
public interface IDataSet {
}
