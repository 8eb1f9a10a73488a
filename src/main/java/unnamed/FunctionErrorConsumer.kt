package unnamed

import io.reactivex.functions.Consumer

/**
 * An error callback that runs the given function and drops the error.
 */
class FunctionErrorConsumer(private val onError: () -> Unit) : Consumer<Throwable> {

    override fun accept(error: Throwable) = onError()
}
