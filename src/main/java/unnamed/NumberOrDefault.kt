package unnamed

/**
 * A null Long counts as -1, like intOrMinusOne for Int.
 */
fun Long?.numberOrDefault(): Long = this ?: -1L
