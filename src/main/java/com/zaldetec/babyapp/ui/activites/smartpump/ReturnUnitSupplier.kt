/*
 * A function object with no arguments that does nothing and returns Unit.
 */
package com.zaldetec.babyapp.ui.activites.smartpump

object ReturnUnitSupplier : () -> Unit {
    override fun invoke() = Unit
}
