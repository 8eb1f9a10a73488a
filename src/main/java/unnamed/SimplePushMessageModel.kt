package unnamed

/**
 * A plain push that carries only its two ids and opens no screen.
 */
class SimplePushMessageModel(start: Long?, end: Long?) : BaseRange(start, end)
