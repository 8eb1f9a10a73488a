package unnamed

/**
 * An iterator over a progression of values of type `Long`.
 * @property step the number by which the value is incremented on each step.
 */
internal class LongProgressionIterator(first: Long, val finalElement: Long, val step: Long) : LongIterator() {
    var hasNextValue: Boolean = if (step > 0) first <= finalElement else first >= finalElement
    /**
     * An empty progression parks at finalElement with hasNextValue false, so nextLong throws.
     */
    var nextValue: Long = if (hasNextValue) first else finalElement

    override fun hasNext(): Boolean = hasNextValue

    override fun nextLong(): Long {
        val value = nextValue
        // Ends only on exact equality, so finalElement must be reachable from first by step.
        if (value == finalElement) {
            if (!hasNextValue) throw NoSuchElementException()
            hasNextValue = false
        }
        else {
            nextValue += step
        }
        return value
    }
}
