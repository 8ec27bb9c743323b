package app.util

/** Preference keys shared by several screens. */
object AppConstant {
    const val IS_METRIC = "is_metric"

    object MonthCalendar {
        const val YEARS = "years"
    }

    object China {
        const val PRIVACY_POLICY = "privacy_policy"
    }
}
