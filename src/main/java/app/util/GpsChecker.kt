/*
 * Reports through GpsListener whether GPS is on, asking the Play services location settings when
 * it is not. The high-accuracy settings request is built once, when the object is first used, and
 * reused on every check.
 */
package app.util

import android.content.Context
import android.location.LocationManager
import app.overview.CallbackAdapter
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.zaldetec.babyapp.ui.activites.BaseActivity

object GpsChecker {

    private val settingsRequest: LocationSettingsRequest

    init {
        val locationRequest = LocationRequest.create().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        settingsRequest = builder.build()
        builder.setAlwaysShow(true)
    }

    /**
     * An enabled GPS provider is reported at once as true. Otherwise the settings check result
     * goes to listeners bound to the activity, which the Tasks API removes when that activity
     * stops.
     */
    fun checkGpsAndPrompt(context: BaseActivity, gpsListener: GpsListener) {
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER))
            gpsListener.onGpsStatusChanged(true)
        else {
            val settingsClient = LocationServices.getSettingsClient(context)
            settingsClient.checkLocationSettings(settingsRequest)
                .addOnSuccessListener(context, CallbackAdapter(gpsListener))
                .addOnFailureListener(context, GpsFailureListener(gpsListener, context))
        }
    }

    interface GpsListener {
        fun onGpsStatusChanged(isOn: Boolean)
    }
}
