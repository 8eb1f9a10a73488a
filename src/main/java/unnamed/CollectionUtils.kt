/*
 * Size hint with a fallback for non-collections, and order-preserving flattening into a new
 * ArrayList.
 */
package unnamed

fun <T> Iterable<T>.collectionSizeOrDefault(default: Int): Int =
    if (this is Collection<*>) this.size else default

fun <T> ArrayList<out Iterable<T>>.flatten(): ArrayList<T> {
    return arrayListOf<T>().also { result ->
        for (element in this) {
            result.addAll(element)
        }
    }
}
