/*
 * A stateless function object with an empty invoke, for places that need a no-argument callback
 * but no action.
 */
package com.zaldetec.babyapp.ui.activites.settings

object SettingsNoOpCallback : () -> Unit {
    override fun invoke() {
    }
}
