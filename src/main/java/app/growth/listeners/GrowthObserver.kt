/*
 * Relays every AppSyncResult from one LiveData to a handler on GrowthActivity, passing the
 * activity it was built with.
 */
package app.growth.listeners

import androidx.lifecycle.Observer
import app.data.AppSyncResult
import com.zaldetec.babyapp.ui.activites.growth.GrowthActivity

/**
 * Routes one growth screen result stream by code: 0 delete, 1 save, 2 baby check.
 */
class GrowthObserver(private val activity: GrowthActivity, private val code: Int) : Observer<AppSyncResult> {
    override fun onChanged(result: AppSyncResult) {
        // Any code besides 0 and 1, such as 2 or 7, ends in onBabyLoaded. The code is fixed per
        // observer.
        when (code) {
            0 -> GrowthActivity.onDeleteResult(activity, result)
            1 -> GrowthActivity.onSaveResult(activity, result)
            else -> GrowthActivity.onBabyLoaded(activity, result)
        }
    }
}
