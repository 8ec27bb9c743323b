/*
 * Copies a collection's elements into an array, following the usual toArray rules: function a
 * builds a new Object array, and function b fills or replaces a caller-supplied typed array. Both
 * treat size only as a first guess. They keep filling while the iterator yields elements, grow the
 * array when more arrive, and trim it to the count actually seen when fewer arrive.
 */
@file:JvmName("f_2")

package kotlin.jvm.internal

private val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)
public fun a(collection: Collection<*>): Array<Any?> {
    val size: Int = collection.size
    if (size == 0) return EMPTY_ARRAY
    val iterator: Iterator<*> = collection.iterator()
    if (!iterator.hasNext()) return EMPTY_ARRAY
    var result: Array<Any?> = arrayOfNulls(size)
    var i: Int = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) {
                return result
            }
            // Grows the array by about 1.5 times; for example, i = 4 gives 13 ushr 1 = 6. If i*3+1
            // overflows, the result is no longer above i, so the size is capped at 2147483645.
            var newSize: Int = (i * 3 + 1).ushr(1)
            if (newSize <= i) {
                if (i >= 2147483645) {
                    throw OutOfMemoryError()
                }
                newSize = 2147483645
            }
            result = result.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            return result.copyOf(i)
        }
    }
}
public fun b(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    val size: Int = collection.size
    if (size == 0) {
        if (array.size > 0) array[0] = null
        return array
    }
    val iterator: Iterator<*> = collection.iterator()
    if (!iterator.hasNext()) {
        if (array.size > 0) array[0] = null
        return array
    }
    // Uses the given array when it is large enough; otherwise it creates a new array of the same
    // component type through reflection.
    var result: Array<Any?> = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    var i: Int = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) {
                return result
            }
            var newSize: Int = (i * 3 + 1).ushr(1)
            if (newSize <= i) {
                if (i >= 2147483645) {
                    throw OutOfMemoryError()
                }
                newSize = 2147483645
            }
            result = result.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            if (result === array) {
                // When the given array is larger than needed, a null right after the last element
                // marks where the contents end.
                array[i] = null
                return array
            }
            return result.copyOf(i)
        }
    }
}
