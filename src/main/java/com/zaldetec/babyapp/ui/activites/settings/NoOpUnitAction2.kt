/*
 * Callback with no arguments whose body is empty, so calling it does nothing.
 */
package com.zaldetec.babyapp.ui.activites.settings

private object NoOpUnitAction2 : Function0<Unit> {
    override fun invoke() {}
}
