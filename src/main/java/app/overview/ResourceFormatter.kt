/*
 * Formats a volume through the measurement with the fragment's context, which requireContext needs
 * attached.
 */
package app.overview

import app.analytics.Measurement

object ResourceFormatter {
    fun formatWithContext(fragment: CalendarFragment, s: String, measurement: Measurement, value: Double): String {
        return measurement.formatVolume(value, fragment.requireContext())
    }
}
