/*
 * Wraps a lambda as a Function0 whose invoke simply runs it.
 */
package com.zaldetec.babyapp.ui.activites

private class ActionInvoker(private val action: () -> Unit) : Function0<Unit> {
    override fun invoke() = action()
}
