/*
 * Runs the second stage of the splash sequence: it slides the logo down by a third of point.y over
 * 700 ms and fades in the app name, with SplashAnimationListener attached to the slide.
 */
package com.zaldetec.babyapp.ui.activites

import android.animation.ObjectAnimator
import android.graphics.Point
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.zaldetec.babyapp.R
import app.util.AppUtils

// Member Variables
class LogoAnimationRunnable(private val activity: SplashScreenActivity, private val point: Point) :
	Runnable {
	override fun run() {
		// Move the logo down by a third of point.y
		val animation = ObjectAnimator
			.ofFloat(activity.findCachedViewById(R.id.ivLogo) as AppCompatImageView?, "translationY", point.y.toFloat() / 3)
		// translationY is an offset from the logo's laid-out position, so a point.y of 1800 leaves
		// the logo 600 px below it.
		animation.setDuration(700)
		animation.start()
		animation.addListener(SplashAnimationListener(activity))
		
		// Show the app name
		val alphaAnimation = AnimationUtils
			.loadAnimation(activity, R.anim.alpha_animation)
		AppUtils.showView(activity.findCachedViewById(R.id.tvAppName) as TextView)
		(activity.findCachedViewById(R.id.tvAppName) as TextView)
			.startAnimation(alphaAnimation)
		
	}
}
