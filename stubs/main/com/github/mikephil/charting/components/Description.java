// Stand-in for MPAndroidChart's Description (not served): the chart's corner text, off by the app.
package com.github.mikephil.charting.components;

/**
 * Has no text, position or alignment members, unlike the library's Description.
 */
public class Description extends ComponentBase {
}
