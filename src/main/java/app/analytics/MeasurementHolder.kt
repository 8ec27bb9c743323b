package app.analytics

import app.util.SharedPrefs

object MeasurementHolder {

    /**
     * Read once on first access; imperial unless "is_metric" is set.
     */
    var measurement: Measurement = if (SharedPrefs.getBoolean("is_metric", false)) MetricMeasurement else ImperialMeasurement
        @JvmName("currentMeasurement") get
        @JvmName("changeMeasurement") set

    /** The callers' other names for [measurement]. */
    fun getMeasurement(): Measurement = measurement

    fun setMeasurement(value: Measurement) {
        measurement = value
    }

    fun getInstance(): Measurement = measurement

    fun get(): Measurement = measurement
}

/** The current unit system (as TimelineAdapter reads it). */
val measurement: Measurement get() = MeasurementHolder.measurement
