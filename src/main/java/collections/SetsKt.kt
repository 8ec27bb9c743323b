package collections

/**
 * Returns a set containing all elements that are contained by this set and the specified collection.
 *
 * The returned set preserves the element iteration order of the original set.
 * If any of two collections would have a duplicate element, only the first one of them is added to the returned set.
 */
public operator fun <T> Set<T>.plus(elements: Iterable<T>): Set<T> {
    // For a Collection, capacity covers both sizes; otherwise the element count is unknown, so
    // twice this set's size is assumed.
    val result: MutableSet<T> = LinkedHashSet<T>(mapCapacity(when (elements) {is Collection<*> -> this.size + elements.size.toInt(); else -> this.size * 2}))
    result.addAll(this)
    result.addAll(elements)
    return result
}
