/*
 * Holds app-wide helpers for remote config, formatting, parsing user-entered durations, lengths
 * and weights, fragment swapping, WebView setup and opening the store listing. Most are stateless,
 * but the unit parsers read the is_metric setting through AppUtils.getBoolean and formatDuration
 * reads the app language. So the same text converts differently depending on those settings.
 * parseDuration reads back what formatDuration writes, in either label language.
 */
package app.util

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.pm.PackageInfoCompat
import androidx.fragment.app.Fragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.zaldetec.babyapp.ZaldetecApp
import com.zaldetec.babyapp.R
import app.model.Region as RegionCode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.ranges.ClosedFloatingPointRange

/**
 * Queues a 60-second minimum fetch interval and the XML defaults on the shared instance. It
 * returns without waiting for either asynchronous setter to finish.
 */
fun getRemoteConfig(): FirebaseRemoteConfig {
    val remoteConfig = FirebaseRemoteConfig.getInstance()
    val configSettings = FirebaseRemoteConfigSettings.Builder()
        .setMinimumFetchIntervalInSeconds(60)
        .build()
    remoteConfig.setConfigSettingsAsync(configSettings)

    remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
    return remoteConfig
}

fun Calendar.formatDateTime(): String {
    val sdf = SimpleDateFormat("MMM dd, yyyy hh:mm a", Locale.getDefault())
    return sdf.format(this.time)
}

fun AppCompatActivity.getAppVersionCode(): Long {
    val packageInfo = this.packageManager.getPackageInfo(this.packageName, 0)
    return PackageInfoCompat.getLongVersionCode(packageInfo)
}

/**
 * 150 seconds gives "2m 30s", or "2dk 30sn" when the app language is the Turkey region.
 */
fun formatDuration(duration: Int): String {
    return if (getAppLanguage(ZaldetecApp.getAppContext()) == RegionCode.TURKEY)
        "${duration / 60}dk ${duration % 60}sn"
    else
        "${duration / 60}m ${duration % 60}s"
}

/**
 * Turkish labels are first mapped to m and s. The part before the minute marker is minutes, and
 * the rest without its last character is seconds. For example, "2dk 30sn" becomes "2m 30s", which
 * splits into "2" and " 30s" for 2*60 + 30 = 150. Empty text gives 0.
 */
fun String.parseDuration(): Int {
    if (this != "") {
        val time = this.replace("dk", "m").replace("sn", "s")
        val mnTime = if (time.contains("mn"))
            time.split("mn")
        else
            time.split("m")
        return ((mnTime[0].trim().toInt() * 60) + (mnTime[1].substring(0, mnTime[1].length - 1)
            .trim().toInt()))
    }
    return 0
}

fun EditText.getTextOrNull(): String? {
    return this.text.toString().ifBlank { null }
}

fun formatTwoDigits(number: Int): String {
    return DecimalFormat("00").format(number)
}


/**
 * The fragment's class name serves as both its tag and its back stack name. If an entry with that
 * name is on the back stack, the stack is popped back to it (flag 0 keeps the entry) and nothing
 * new is committed. The same happens if a fragment with that tag is already added.
 */
fun AppCompatActivity.replaceFragment(
    container: Int,
    fragment: Fragment,
    addToBackstack: Boolean = false
) {
    val fragmentTransaction = supportFragmentManager.beginTransaction()
    if (!supportFragmentManager.popBackStackImmediate(
            fragment.javaClass.name,
            0
        ) && supportFragmentManager.findFragmentByTag(fragment.javaClass.name) == null
    ) {
        fragmentTransaction.replace(container, fragment, fragment.javaClass.name)
        if (addToBackstack) {
            fragmentTransaction.addToBackStack(fragment.javaClass.name)
        }
        fragmentTransaction.commit()
    }
}


/**
 * Settings and both clients are set before loadUrl, so the first page load already runs with them.
 */
@SuppressLint("SetJavaScriptEnabled")
fun WebView.setupWebView(url: String, webClient: WebViewClient, webChClient: WebChromeClient) {
    this.settings?.apply {
        javaScriptEnabled = true
        loadWithOverviewMode = true
        useWideViewPort = true
        domStorageEnabled = true
    }
    webViewClient = webClient
    webChromeClient = webChClient
    loadUrl(url)
}

fun String.hasValue(orNull: Boolean = true): Boolean {
    return AppUtils.getBoolean(this, orNull)
}

/**
 * Emits start without checking it, then keeps adding step while the sum stays at or below
 * endInclusive. For example, (0.0..1.0).step(0.5) yields 0.0, 0.5 and 1.0.
 */
fun ClosedFloatingPointRange<Double>.step(step: Double): Iterable<Double> {
    require(start.isFinite())
    require(endInclusive.isFinite())
    require(step > 0.0) { "Step must be positive, was: $step." }
    val sequence = generateSequence(start) { previous ->
        if (previous == Double.POSITIVE_INFINITY) return@generateSequence null
        val next = previous + step
        if (next > endInclusive) null else next
    }
    return sequence.asIterable()
}

/**
 * Tries the market scheme first and falls back to the web listing when no app handles it.
 */
fun AppCompatActivity.openPlayStore() {
    try {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=com.example.tracker")
            )
        )
    } catch (e: ActivityNotFoundException) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.example.tracker")
            )
        )
    }
}

/**
 * Without is_metric, the number is read as inches, so 10 gives 10 * 2.54 = 25.4 cm.
 */
fun String.parseLengthToCm(context: Context): Double {
    return if (!AppUtils.getBoolean("is_metric", false)) {
        val input = this.replace(context.getString(R.string.units_inch), "").toDouble()
        input * 2.54
    } else this.replace(context.getString(R.string.units_cm), "").toDouble()
}

/**
 * Kilograms or pounds are read from the first two characters, and the smaller unit from the text
 * after the larger unit's label. With labels kg and g, "12kg 300g" gives 12*1000 + 300 = 12300.
 * With lb and oz, "10lb 8oz" gives 10*453.592 + 8/16*453.592 = 4762.716.
 */
fun String.parseWeightToGrams(context: Context): Double {
    return if (AppUtils.getBoolean("is_metric", false)) {
        if (this.replace(context.getString(R.string.units_kg), "")
                .contains(context.getString(R.string.units_g))
        ) {
            this.replace(
                context.getString(R.string.units_kg),
                ""
            ).substring(0, 2).toDouble() * 1000 +
                    this.split(context.getString(R.string.units_kg))
                        .last().replace(context.getString(R.string.units_g), "").toDouble()
        } else
            this.replace(
                context.getString(R.string.units_kg),
                ""
            ).toDouble() * 1000
    } else {
        return if (this.contains(context.getString(R.string.units_oz))) {
            (this.replace(context.getString(R.string.units_lb), "")
                .substring(0, 2).toDouble() * 453.592) +
                    (this.split(context.getString(R.string.units_lb))
                        .last().replace(
                            context.getString(R.string.units_oz),
                            ""
                        ).toDouble() / 16) * 453.592
        } else
            (this.replace(
                context.getString(R.string.units_lb),
                ""
            ).take(2).toDouble() * 453.592)
    }
}

/**
 * Only "oz" keeps one decimal place; other units are truncated, so 12.9 gives "12".
 */
fun formatWeight(weight: Double, unit: String): String {
    val decimalFormat = DecimalFormat("0.0")
    return if (unit == "oz")
        decimalFormat.format(weight)
    else
        weight.toInt().toString()

}

fun TextView.getTextTrimmed(): String {
    return text.toString().trim()
}

fun formatTwoDigitsText(number: Int): String {
    return DecimalFormat("00").format(number)
}
