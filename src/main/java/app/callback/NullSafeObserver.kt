/*
 * One shared Observer that ignores every value. The private constructor makes INSTANCE, exposed to
 * Java as a static field, the only instance.
 */
package app.callback

import androidx.lifecycle.Observer

/**
 * Keeps a LiveData active (so its source runs) without acting on the values; nulls are fine.
 */
class NullSafeObserver private constructor() : Observer<Any?> {
    override fun onChanged(value: Any?) = Unit

    companion object {
        @JvmField
        val INSTANCE = NullSafeObserver()
    }
}
