/*
 * Wraps a Boolean callback as a Function1 that forwards each value.
 */
package com.zaldetec.babyapp.ui.activites

private class BooleanFunction(private val callback: (Boolean) -> Unit) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) = callback(value)
}
