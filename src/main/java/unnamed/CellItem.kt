package unnamed

/**
 * Implementations only have to report a count as an Int.
 */
internal interface CellItem {
    fun count(): Int
}
