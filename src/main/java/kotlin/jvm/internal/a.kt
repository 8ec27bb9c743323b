/*
 * Iterates over an array in order, starting from index 0.
 */
package kotlin.jvm.internal

internal class a<T>(private val array: Array<T>) : Iterator<T>, Y1.a {
    private var index = 0

    override fun hasNext(): Boolean {
        return index < array.size
    }

    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment made before the failed read, so repeated calls past the end
            // keep throwing the same way.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
