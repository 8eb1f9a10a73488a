package unnamed

/**
 * A finite, inclusive range specifically for longs.
 */
public class LongInterval(start: Long, endInclusive: Long) : LongRangeBase(start, endInclusive) {
    
    companion object {
        /**
         * An empty range of values of type Long.
         */
        public val EMPTY: LongInterval = LongInterval(1L, 0L)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is LongInterval) return false
        
        // Two empty ranges are equal regardless of their bounds
        if (start > end) return other.start > other.end
        return start == other.start && end == other.end
    }

    override fun hashCode(): Int {
        // All empty ranges share -1, matching equals, which treats them as equal.
        if (start > end) return -1
        // Folds each long's high and low 32 bits together before combining.
        return (31 * (start xor (start ushr 32)) + (end xor (end ushr 32))).toInt()
    }

    override fun toString(): String = "$start..$end"

}
