/*
 * Wraps a BreastfeedActivity so invoking this no-argument callback runs its back-press handling.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

@Suppress("unused")
class BackPressedAction(private val activity: BreastfeedActivity) :
    Function0<Unit> {
    override fun invoke() {
        activity.onBackPressed()
    }
}
