package unnamed

/** Number parsing for Java callers. */
object NumberParser {
    @JvmStatic
    fun toLongOrNull(text: String): Long? = text.toLongOrNull()
}
