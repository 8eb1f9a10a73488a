package unnamed

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Logs a failure to build an image url; the image view keeps what it shows.
 */
class ImageLoadErrorConsumer : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        Timber.e(error)
    }
}
