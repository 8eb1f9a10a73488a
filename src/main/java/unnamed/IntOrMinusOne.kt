package unnamed

/**
 * A null Int counts as -1.
 */
fun Int?.intOrMinusOne(): Int = this ?: -1
