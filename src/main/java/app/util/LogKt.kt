/*
 * Logging wrappers that write to Logcat only in debug builds. All the other functions route
 * through logger, which runs its block only when BuildConfig.DEBUG is true. The receiver-based
 * forms use the runtime class's canonical name as the tag, so a subclass logs under its own name.
 */
package app.util

import android.app.Service
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.zaldetec.babyapp.BuildConfig

fun debug(tag: String, value: String) = logger { Log.d(tag, value) }

/**
 * Because this is inline, the check adds no lambda allocation. The message argument is still built
 * by the caller, even in release builds.
 */
inline fun logger(action: () -> Unit) {
    if (BuildConfig.DEBUG) {
        action()
    }
}

fun error(tag: String, value: String) = logger { Log.e(tag, value) }

fun info(tag: String, value: String) = logger { Log.i(tag, value) }

inline fun Fragment.errorFragment(value: String) = logger { Log.e(this::class.java.canonicalName, value) }
inline fun Fragment.infoFragment(value: String) = logger { Log.i(this::class.java.canonicalName, value) }

inline fun Service.debugService(value: String) =
    logger { Log.d(this::class.java.canonicalName, value) }

inline fun Service.errorService(value: String) =
    logger { Log.e(this::class.java.canonicalName, value) }

inline fun Service.infoService(value: String) =
    logger { Log.i(this::class.java.canonicalName, value) }

inline fun AppCompatActivity.infoActivity(value: String) =
    logger { Log.i(this::class.java.canonicalName, value) }

inline fun AppCompatActivity.errorActivity(value: String) =
    logger { Log.e(this::class.java.canonicalName, value) }

/** The two-argument forms some callers use. */
@JvmName("debugServiceOf") fun debugService(service: Service, value: String) = service.debugService(value)
/**
 * These share their extension twins' JVM signatures, so JvmName gives them distinct names.
 */
@JvmName("errorServiceOf") fun errorService(service: Service, value: String) = service.errorService(value)
@JvmName("infoServiceOf") fun infoService(service: Service, value: String) = service.infoService(value)
@JvmName("errorActivityOf") fun errorActivity(activity: AppCompatActivity, value: String) = activity.errorActivity(value)
