package unnamed

/** An [Iterator] with a further specialization for iterating over primitive [Int]s. */
public abstract class PrimitiveIntIterator: Iterator<Int> {
    /** Returns the next [Int] in the iteration. */
    public abstract fun nextInt(): Int

    /** Same as [nextInt]. */
    override fun next(): Int = nextInt()
}
