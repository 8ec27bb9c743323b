package com.zaldetec.babyapp.ui.activites

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.callback.ViewClickListener
import com.google.android.material.button.MaterialButton
import com.zaldetec.babyapp.R
import kotlin.system.exitProcess

/**
 * @describe All Functions Of ForceUpdateActivity
 * <ul>
 * <li>Disable Back navigation and close the app</li>
 * </ul>
 */
class ForceUpdateActivity : BaseActivity() {
	
	// Views already looked up, keyed by id
	val viewCache: MutableMap<Int, View> = LinkedHashMap()
	
	companion object {
		const val DEFAULT = 0
	}
	
	/**
	 * Disable Back Navigation and close the app
	 */
	override fun onBackPressed() {
		// Back goes to the home screen, finishes this screen and ends the process, so back never
		// leads past the update prompt.
		val intent = Intent(Intent.ACTION_MAIN)
		intent.addCategory(Intent.CATEGORY_HOME)
		intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
		startActivity(intent)
		finish()
		exitProcess(0)
	}
	
	/****************************************************************************************************
	 * init
	 ****************************************************************************************************/
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The layout must be set before the lookup below, or it returns null and the cast throws.
		setContentView(R.layout.activity_force_update)
		(findCachedViewById(R.id.button_update) as MaterialButton).setOnClickListener(ViewClickListener(this))
	}
	
	/**
	 * Only hits are cached, so an id that isn't found is searched again on every call.
	 */
	override fun findCachedViewById(id: Int): View? {
		val cache = viewCache
		var view = cache[id]
		if (view == null) {
			view = findViewById(id)
			if (view != null) {
				cache[id] = view
			}
		}
		return view
	}

}
