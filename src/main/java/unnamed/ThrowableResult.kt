package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * handled is stored as an int, 1 for true and 0 for false, because AtomicIntegerFieldUpdater works
 * only on volatile int fields.
 */
open class ThrowableResult(
    @JvmField val cause: Throwable,
    handled: Boolean
) {

    // Accessed atomically through handledUpdater, which looks the field up by name.
    @Volatile
    private var _handled: Int = if (handled) 1 else 0

    override fun toString(): String = "${javaClass.simpleName}[$cause]"

    companion object {
        @JvmField
        val handledUpdater: AtomicIntegerFieldUpdater<ThrowableResult> =
            AtomicIntegerFieldUpdater.newUpdater(ThrowableResult::class.java, "_handled")
    }
}
