/*
 * A function object with no arguments that does nothing and returns Unit.
 */
package com.zaldetec.babyapp.ui.activites.smartpump

object UnitSupplier : () -> Unit {
    override fun invoke() = Unit
}
