package unnamed

/**
 * Collects the cells added in [block], in call order, into a read-only list.
 */
inline fun <T> buildCells(block: MutableList<T>.() -> Unit): List<T> = mutableListOf<T>().apply(block).toList()

/**
 * A null cell adds nothing.
 */
fun <T> MutableList<T>.addCell(cell: T?) {
    add(cell ?: return)
}
