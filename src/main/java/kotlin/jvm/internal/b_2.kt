/*
 * Offers a static factory that wraps an array in iterator a.
 */
package kotlin.jvm.internal

public open class b_2 {
    public companion object {
        @JvmStatic
        public fun <T : Any?> a(array: Array<T>): Iterator<T> {
            return kotlin.jvm.internal.a(array)
        }
    }
}
