/*
 * A single shared function value that does nothing when invoked.
 */
package com.zaldetec.babyapp.ui.activites.profile

internal object NoOpAction2 : () -> Unit {
    override fun invoke() {}
}
