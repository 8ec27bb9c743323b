/*
 * Invoking it calls saveGrowthAction on the GrowthActivity it was given.
 */
package com.zaldetec.babyapp.ui.activites.growth

internal class GrowthReloadAction(
    private val activity: GrowthActivity
) : () -> Unit {
    override fun invoke() = activity.saveGrowthAction()
}
