/*
 * Zero-argument function object whose invocation does nothing, usable as a no-op callback.
 */
package com.zaldetec.babyapp.ui.activites.evlalia

internal object UnitFunctionZeroArg : () -> Unit {
    override fun invoke() {
    }
}
