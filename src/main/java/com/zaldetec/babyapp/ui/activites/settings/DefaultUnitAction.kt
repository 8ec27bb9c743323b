/*
 * Callback with no arguments whose body is empty, so calling it does nothing.
 */
package com.zaldetec.babyapp.ui.activites.settings

private object DefaultUnitAction : Function0<Unit> {
    override fun invoke() {}
}
