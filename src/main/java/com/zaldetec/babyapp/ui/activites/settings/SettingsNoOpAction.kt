/*
 * A stateless function object whose invoke does nothing, usable wherever a no-argument callback is
 * required.
 */
package com.zaldetec.babyapp.ui.activites.settings

object SettingsNoOpAction : () -> Unit {
    override fun invoke() {
    }
}
