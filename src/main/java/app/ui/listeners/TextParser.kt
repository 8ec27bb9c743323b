package app.ui.listeners

import android.widget.TextView
import app.util.parseDuration

/** Reads a duration label written by formatDuration ("5m 30s") back as seconds. */
object TextParser {
    fun parseValue(view: TextView): Int = view.text.toString().parseDuration()
}

fun parseDuration(view: TextView): Int = TextParser.parseValue(view)
