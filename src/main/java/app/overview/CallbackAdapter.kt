/*
 * Adapts one stored object to three callback interfaces. The constructor used decides which
 * callback may run, because each override casts target to the type it needs.
 */
package app.overview

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.util.GpsChecker
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnSuccessListener
import okhttp3.EventListener

class CallbackAdapter : SwipeRefreshLayout.OnRefreshListener, OnSuccessListener<LocationSettingsResponse>, EventListener.Factory {
    private val target: Any

    constructor(fragment: CalendarFragment) {
        target = fragment
    }

    constructor(gpsListener: GpsChecker.GpsListener) {
        target = gpsListener
    }

    constructor(source: EventListener) {
        target = source
    }

    /**
     * Reports GPS as on once location settings succeed; this works only for the GpsListener
     * constructor.
     */
    override fun onSuccess(p0: LocationSettingsResponse?) {
        (target as GpsChecker.GpsListener).onGpsStatusChanged(true)
    }

    /** okhttp's EventListener.Factory: every call gets the listener given to the constructor. */
    override fun create(call: okhttp3.Call): EventListener = target as EventListener

    /**
     * Forwards swipe-to-refresh to the fragment; this works only for the CalendarFragment
     * constructor.
     */
    override fun onRefresh() {
        (target as CalendarFragment).onSwipeRefresh()
    }
}
