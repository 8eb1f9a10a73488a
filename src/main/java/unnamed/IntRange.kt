/*
 * An Int range with step 1 whose equality and hashing treat all empty ranges as one value.
 */
package unnamed

class IntRange(start: Int, endInclusive: Int) : AgeRange(start, endInclusive, 1) {
  /**
   * Two empty ranges are equal whatever their bounds, so 5..2 equals 1..0.
   */
  override fun equals(other: Any?) = other is IntRange && (isEmpty() && other.isEmpty() ||
      start == other.start && endInclusive == other.endInclusive)

  /**
   * Every empty range hashes to -1, matching equals; 1..3 hashes to 31*1+3 = 34.
   */
  override fun hashCode() =
      if (isEmpty()) -1 else 31*start + endInclusive

  override fun isEmpty() = start > endInclusive

  override fun toString() = start.toString() + ".." + endInclusive

  companion object {
    /** An empty range of values of type Int. */
    @JvmField
    val EMPTY: IntRange = IntRange(1, 0)
  }
}
