/*
 * Wraps a cancellation callback so that only the first invoke call, from any thread, passes its
 * cause on, and later calls do nothing.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

internal class InvokeOnce(
    private val onCancellation: ValueFunction<Throwable, Unit>
) : BaseSurveyItem() {
    /**
     * 0 means not yet run and 1 means run; the field updater switches it by name.
     */
    @Volatile
    private var _invoked = 0

    override fun invoke(cause: Throwable) {
        // Runs the handler at most once
        if (invokedUpdater.compareAndSet(this, 0, 1))
            onCancellation(cause)
    }

    companion object {
        private val invokedUpdater = AtomicIntegerFieldUpdater.newUpdater(
            InvokeOnce::class.java, "_invoked"
        )
    }
}
