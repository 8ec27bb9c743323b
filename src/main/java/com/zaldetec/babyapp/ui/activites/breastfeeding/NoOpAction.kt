/*
 * A no-argument callback whose invocation has no effect.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

@Suppress("unused")
object NoOpAction : Function0<Unit> {
    override fun invoke() {
        // no op
    }
}
