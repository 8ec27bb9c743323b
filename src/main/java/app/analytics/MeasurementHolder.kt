package app.analytics

import app.util.SharedPrefs

object MeasurementHolder {

    /**
     * Read once on first access; imperial unless "is_metric" is set.
     */
    var measurement = if (SharedPrefs.getBoolean("is_metric", false)) MetricMeasurement else ImperialMeasurement

}
