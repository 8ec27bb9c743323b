/*
 * Listens to the first splash animation: when it starts, the logo is shown through
 * AppUtils.showView, and when it ends, a LogoAnimationRunnable is scheduled 500 ms later with the
 * same activity and point to run the next stage.
 */
package com.zaldetec.babyapp.ui.activites

import android.graphics.Point
import android.os.Handler
import android.view.animation.Animation
import androidx.appcompat.widget.AppCompatImageView
import com.zaldetec.babyapp.R
import app.util.AppUtils

class SplashAnimationListener2(// Member Variables
	private val activity: SplashScreenActivity, private val point: Point
) : Animation.AnimationListener {
	// Interface Animation Start
	/////////////////////////////////////////////////////////////////////////////////////
	override fun onAnimationStart(animation: Animation) {
		// show logo
		AppUtils.showView(activity.findCachedViewById(R.id.ivLogo) as AppCompatImageView)
	}
	
	/////////////////////////////////////////////////////////////////////////////////////
	// Interface Animation Repeat
	/////////////////////////////////////////////////////////////////////////////////////
	override fun onAnimationRepeat(animation: Animation) {
	}
	
	/////////////////////////////////////////////////////////////////////////////////////
	// Interface Animation End
	/////////////////////////////////////////////////////////////////////////////////////
	override fun onAnimationEnd(animation: Animation) {
		// Handler() with no argument binds to the calling thread's looper; view animation
		// callbacks run on the main thread, so the runnable also runs there and can touch views.
		val handler = Handler()
		handler.postDelayed(LogoAnimationRunnable(activity, point), 500)
	}
}
