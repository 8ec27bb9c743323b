package com.zaldetec.babyapp.ui.activites

import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.widget.TextView
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import com.zaldetec.babyapp.CustomTypefaceSpan
import com.zaldetec.babyapp.R

/**
 * Shows the app name in two fonts and animates the logo. When the animation ends, it replaces
 * itself with the screen the sign-in state calls for (SplashAnimationListener).
 */
class SplashScreenActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.zaldetec.babyapp.R.layout.activity_splash_screen)

        // Get the device's display size
        val display = windowManager.defaultDisplay
        val size = Point()
        display!!.getSize(size)

        val textView =
            findViewById<TextView>(com.zaldetec.babyapp.R.id.tvAppName)
        val mediumFont =
            ResourcesCompat.getFont(this, com.zaldetec.babyapp.R.font.inter_semi_bold)
        val regularFont =
            ResourcesCompat.getFont(this, com.zaldetec.babyapp.R.font.inter_regular)

        val ssb: SpannableStringBuilder =
            SpannableStringBuilder(getString(com.zaldetec.babyapp.R.string.app_name))
        // The first 9 characters use semi-bold and the rest regular. If app_name is shorter than 9
        // characters, setSpan throws.
        ssb.setSpan(CustomTypefaceSpan("", mediumFont), 0, 9, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        ssb.setSpan(
            CustomTypefaceSpan("", regularFont),
            9,
            ssb.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        textView!!.text = ssb

        val anim = AnimationUtils.loadAnimation(this, com.zaldetec.babyapp.R.anim.animation1)
        // Navigation waits for the logo animation to finish: SplashAnimationListener2 moves the
        // logo and shows the name, then SplashAnimationListener routes by sign-in state.
        anim!!.setAnimationListener(SplashAnimationListener2(this, size))

        findViewById<AppCompatImageView>(R.id.ivLogo)!!.startAnimation(anim)
    }

    private fun openHome() {
        // Finishing first keeps the splash out of the back stack, so Back from home does not
        // return here.
        finish()
        startActivity(Intent(this@SplashScreenActivity, HomeActivity::class.java))
    }
}
