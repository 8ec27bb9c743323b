/*
 * Retry action that NetworkFetchAction registers; it only sends the growth event again.
 */
package app.growth.listeners

import com.zaldetec.babyapp.ui.activites.growth.GrowthActivity

internal class ReloadAction(private val activity: GrowthActivity) : Function0<Unit> {
    override fun invoke() {
        activity.sendGrowthEvent()
    }
}
