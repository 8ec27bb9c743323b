/*
 * Same as GrowthRefreshActionOne: invoking it calls superBackPressed on its GrowthActivity.
 */
package com.zaldetec.babyapp.ui.activites.growth

internal class GrowthRefreshActionTwo(
    private val activity: GrowthActivity
) : () -> Unit {
    override fun invoke() = activity.superBackPressed()
}
