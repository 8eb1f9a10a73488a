package unnamed

/**
 * A list cell. count() is the cell's view type (its layout id), which the adapter delegates match on.
 */
interface Countable {
    fun count(): Int
}
