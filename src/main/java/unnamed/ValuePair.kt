package unnamed

/**
 * Pair whose two values are fixed at construction.
 */
class ValuePair(
	val first: LeftValue,
	val second: RightValue
)
