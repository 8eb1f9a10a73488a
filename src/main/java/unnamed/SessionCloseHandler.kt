/*
 * Session handler whose close() calls the given CloseHandler's closeSession with true, true and
 * null.
 */
package unnamed

/**
 * Хендлер для закрытия сессии
 */
class SessionCloseHandler(
    request: RequestSource<*, *, *, *>,
    buffer: ByteSink,
    val handler: CloseHandler
): SessionHandlers.BaseSessionHandler(request, buffer) {
    override fun close() {
        handler.closeSession(true, true, null)
    }
}
