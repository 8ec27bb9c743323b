package app.util

import com.google.firebase.analytics.FirebaseAnalytics
import com.zaldetec.babyapp.ZaldetecApp

/** Runs the screens' analytics loggers against the app's FirebaseAnalytics. */
object AnalyticsTracker {
    private val analytics: FirebaseAnalytics get() = FirebaseAnalytics.getInstance(ZaldetecApp.getAppContext())

    fun withAnalytics(logger: FirebaseAnalytics.() -> Unit) = analytics.logger()

    fun log(logger: FirebaseAnalytics.() -> Unit) = withAnalytics(logger)

    fun setUserProperties(email: String, userId: String) {
        analytics.setUserId(userId)
        analytics.setUserProperty("email", email)
    }
}

/** Logs an event without parameters. */
fun FirebaseAnalytics.trackEvent(name: String) = logEvent(name, null)
