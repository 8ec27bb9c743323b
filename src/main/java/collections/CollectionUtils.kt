package collections

object CollectionUtils {
    /** The x position of a chart label: its index in labels, or -1f when it has none. */
    fun getLabelPosition(labels: List<String>, label: String?): Float = labels.indexOf(label).toFloat()
}
