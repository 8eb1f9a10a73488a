package unnamed

/**
 * A received push as ReceivedPushAnalyticsWorker reads it back from its input data.
 */
class BundledReceivedPushPayload(
    val ehrId: Long,
    val timestamp: Long,
    val pushType: String,
    val text: String,
    val dateTime: String
)
