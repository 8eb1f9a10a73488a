package unnamed

/**
 * Logs the analytics event of a push that the user opened (ViewPushSubscriber, PushDataHandler).
 */
fun interface Logger {
    fun log(event: ReceivedPushEvent)
}
