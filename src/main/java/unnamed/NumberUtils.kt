package unnamed

/** Number helpers for Java callers. */
object NumberUtils {
    /** A missing number counts as zero. */
    @JvmStatic
    fun orZero(value: Int?): Int = value ?: 0
}
