/*
 * Launches the app from its launcher intent and follows whatever screen each one starts, until a
 * screen starts nothing within five seconds of looper time. It then lists the visible texts of
 * that last screen and renders its window into a PNG. NATIVE graphics mode lets the drawing
 * produce real pixels.
 */
package com.zaldetec.babyapp

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app as a launcher would (README: `mvn -B test -Dtest=StartApp`): resolves the launcher
 * activity from the manifest, runs the main looper until no new screen starts, follows each screen
 * the app starts, then prints the last screen with its visible texts and saves a screenshot to
 * target/screenshot.png. Not part of the test suite (surefire excludes it).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
        var activity: Activity? = null
        // nextStartedActivity removes the intent from the shadow's queue and is null when nothing
        // was started, which ends the loop. If the package has no launcher intent, activity stays
        // null and the !! below throws.
        while (intent != null) {
            // Throws if the started component is not an Activity subclass.
            val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            println("Starting ${cls.name}")
            activity = Robolectric.buildActivity(cls, intent).setup().get()
            // Five seconds of looper time lets delayed navigation run before the next start is
            // read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            intent = shadowOf(activity).nextStartedActivity
        }
        val shown = activity!!
        println("Screen: ${shown.javaClass.name}")
        texts(shown.window.decorView).forEach { println("  text: $it") }
        val root = shown.window.decorView
        // Zero-sized views are raised to 1 px because Bitmap.createBitmap rejects a width or
        // height of 0.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The screenshot system property overrides the path, and the default path is relative to
        // the working directory.
        val out = File(System.getProperty("screenshot", "target/screenshot.png"))
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${out.absolutePath}")
    }

    /**
     * Walks the tree depth-first in child order. An invisible or gone view hides its whole
     * subtree, and only non-blank TextView texts are kept.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
