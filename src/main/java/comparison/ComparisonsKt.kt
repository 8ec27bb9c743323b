/*
 * Null-tolerant comparison with null sorted first, plus a natural-order comparator accessor.
 */
package comparison

public fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int {
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1
    return (a as Comparable<Any?>).compareTo(b)
}

public fun <T : Comparable<T>> naturalOrder(): Comparator<T> {
    return NaturalOrderComparator as Comparator<T>
}
