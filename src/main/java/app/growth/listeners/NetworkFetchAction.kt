/*
 * Action for the no-internet alert's retry button. It checks the network again before reloading
 * the baby's records.
 */
package app.growth.listeners

import com.zaldetec.babyapp.ui.activites.growth.GrowthActivity

internal class NetworkFetchAction(private val activity: GrowthActivity) : Function0<Unit> {
    override fun invoke() {
        if (activity.isNetworkAvailable()) {
            activity.setOnRetry(ReloadAction(activity))
            activity.resetButtons()
            activity.mNetworkViewModel.setBabyRecordId(activity.mBabyId)
        } else {
            activity.sendGrowthEvent()
        }
    }
}
