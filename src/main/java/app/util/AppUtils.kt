package app.util

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import android.util.Patterns
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * View, toast, text and AWS date helpers shared by the screens. AWS date-times are UTC
 * "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"; reminder dates and times are UTC "yyyy-MM-dd" and "HH:mm[:ss]".
 */
object AppUtils {
    private fun utcFormat(pattern: String) =
        SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    @JvmStatic fun showView(view: View?) { view?.visibility = View.VISIBLE }
    @JvmStatic fun hideView(view: View?) { view?.visibility = View.GONE }
    @JvmStatic fun show(view: View?) = showView(view)
    @JvmStatic fun hide(view: View?) = hideView(view)
    @JvmStatic fun makeInvisible(view: View?) { view?.visibility = View.INVISIBLE }
    @JvmStatic fun enableView(view: View?) { view?.isEnabled = true; view?.alpha = 1f }
    @JvmStatic fun disableView(view: View?) { view?.isEnabled = false; view?.alpha = 0.5f }

    @JvmStatic fun getTrimmedText(editText: TextView?): String = editText?.text?.toString()?.trim() ?: ""
    @JvmStatic fun isValidEmail(editText: TextView?): Boolean =
        Patterns.EMAIL_ADDRESS.matcher(getTrimmedText(editText)).matches()

    /** 8 to 20 characters, no space, an upper-case letter, a digit and one of @$!%*?&# (the sign-up checklist). */
    @JvmStatic fun isValidPassword(editText: TextView?): Boolean {
        val password = editText?.text?.toString() ?: ""
        return password.length in 8..20 && !password.contains(" ") && password.any { it.isUpperCase() } &&
            password.any { it.isDigit() } && password.any { it in "@\$!%*?&#" }
    }

    @JvmStatic fun getBoolean(key: String, default: Boolean): Boolean = SharedPrefs.getBoolean(key, default)
    @JvmStatic fun getString(key: String, default: String): String = SharedPrefs.getString(key, default)

    @JvmStatic fun showToast(context: Context, message: String?, duration: Int, yOffsetFactor: Int = 0) {
        Toast.makeText(context, message, duration).apply {
            if (yOffsetFactor > 0) setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 100 * yOffsetFactor)
        }.show()
    }
    @JvmStatic fun showStyledToast(context: Context, message: String?, duration: Int) = showToast(context, message, duration)
    @JvmStatic fun showStyledToastWithDefault(context: Context, message: String) =
        showToast(context, message, Toast.LENGTH_SHORT)

    @JvmStatic fun formatAwsDateTime(calendar: Calendar): String =
        utcFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(calendar.time)

    /** The calendar's day as an AWS date (UTC "yyyy-MM-dd"). */
    @JvmStatic fun formatAwsDate(calendar: Calendar): String = utcFormat("yyyy-MM-dd").format(calendar.time)

    /** A UTC instant moved by the device's offset, so that its local fields read as the UTC ones. */
    @JvmStatic fun dateFromUTC(date: Date): Date = Date(date.time - TimeZone.getDefault().getOffset(date.time))

    @JvmStatic fun parseAwsDateToMillis(date: String?): Long {
        if (date.isNullOrEmpty()) return 0L
        val pattern = if (date.contains('.')) "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" else "yyyy-MM-dd'T'HH:mm:ss'Z'"
        return utcFormat(pattern).parse(date)?.time ?: 0L
    }

    @JvmStatic fun parseDateTimeToMillis(date: String?, time: String?): Long {
        val t = (time ?: "00:00").substringBefore('.')
        return utcFormat(if (t.count { it == ':' } == 2) "yyyy-MM-dd HH:mm:ss" else "yyyy-MM-dd HH:mm")
            .parse("$date $t")?.time ?: 0L
    }

    @JvmStatic fun hasText(textView: TextView?): Boolean = getTrimmedText(textView).isNotEmpty()

    @JvmStatic fun hasUpperCase(text: String): Boolean = text.any { it.isUpperCase() }

    /** Deletes a folder of the user's files (and everything in it). */
    @JvmStatic fun clearUserFiles(path: String) = File(path).deleteRecursively()

    /** An AWS date-time for an instant given in milliseconds. */
    @JvmStatic fun formatAwsDateTimeMillis(millis: Long): String = utcFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(Date(millis))

    /** Colours the first [length] characters of the text with [colorRes] and the rest with [restColorRes]. */
    @JvmStatic fun colorizeText(textView: TextView, length: Int, colorRes: Int, restColorRes: Int) {
        val text = SpannableString(textView.text)
        val end = length.coerceAtMost(text.length)
        text.setSpan(ForegroundColorSpan(ContextCompat.getColor(textView.context, colorRes)), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(ForegroundColorSpan(ContextCompat.getColor(textView.context, restColorRes)), end, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = text
    }

    @JvmStatic fun setTimeText(textView: TextView?, millis: Long) {
        textView?.text = SimpleDateFormat("hh:mm a", Locale.getDefault()).format(millis)
    }
}

/** Extension forms of the AppUtils helpers, as some screens call them. */
fun View.showView() = AppUtils.showView(this)
fun View.hideView() = AppUtils.hideView(this)
fun View.show() = AppUtils.show(this)
fun View.hide() = AppUtils.hide(this)
fun View.makeInvisible() = AppUtils.makeInvisible(this)
fun Context.getAppLanguage() = getAppLanguage(this)
fun parseDuration(text: String) = text.parseDuration()
fun Int.formatDuration() = formatDuration(this)
fun AppCompatActivity.replaceFragmentKeepBack(container: Int, fragment: Fragment) = replaceFragment(container, fragment, true)
fun Calendar.utcDate(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(time)
fun Calendar.utcTime(): String = SimpleDateFormat("HH:mm", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(time)
fun Calendar.utcTimeWithSeconds(): String = SimpleDateFormat("HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(time)
/** A local instant moved by the device's offset, so that its local fields read as the UTC ones. */
fun dateToUTC(date: Date): Date = Date(date.time - TimeZone.getDefault().getOffset(date.time))
fun Context.showStyledToastWithDefault(message: String) = AppUtils.showStyledToastWithDefault(this, message)
fun View.gone() = AppUtils.hideView(this)
fun View.visible() = AppUtils.showView(this)
fun View.invisible() = AppUtils.makeInvisible(this)
fun TextView.hasText() = AppUtils.hasText(this)
fun TextView.getTrimmedText() = AppUtils.getTrimmedText(this)
fun Long.formatAwsDateTimeMillis() = AppUtils.formatAwsDateTimeMillis(this)
@JvmName("formatAwsDateTimeOf") fun formatAwsDateTimeMillis(millis: Long) = AppUtils.formatAwsDateTimeMillis(millis)
fun String.parseAwsDateToMillis() = AppUtils.parseAwsDateToMillis(this)
fun Calendar.formatAwsDateTime() = AppUtils.formatAwsDateTime(this)
fun colorizeText(textView: TextView, length: Int, colorRes: Int, restColorRes: Int) = AppUtils.colorizeText(textView, length, colorRes, restColorRes)
@JvmName("replaceFragmentKeepBackOf") fun replaceFragmentKeepBack(activity: AppCompatActivity, container: Int, fragment: Fragment) = activity.replaceFragmentKeepBack(container, fragment)
fun getTextOrNull(editText: EditText) = editText.getTextOrNull()
fun parseWeightToGrams(text: String, context: Context) = text.parseWeightToGrams(context)
fun parseLengthToCm(text: String, context: Context) = text.parseLengthToCm(context)
fun List<com.apollographql.apollo.api.Error>.getErrorMessage(context: Context) = getErrorMessage(this, context)
