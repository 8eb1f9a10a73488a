package unnamed

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Logs a failure to mark the chat's messages as viewed; nothing else depends on that call.
 */
class NotificationErrorConsumer : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        Timber.e(error, "Failed to mark messages as read")
    }
}
