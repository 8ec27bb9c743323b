/*
 * Function object whose invocation does nothing, for callbacks that need an action.
 */
package com.zaldetec.babyapp.ui.activites.profile

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
