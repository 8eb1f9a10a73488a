/*
 * Gives each thread its own event loop: the first lookup on a thread creates a
 * ThreadBoundEventLoop for it and caches it in the thread-local.
 */
package unnamed

object CurrentStateHolder {

    @JvmField
    val threadLocal = ThreadLocal<BaseEventLoop>()

    @JvmStatic
    fun getCurrent(): BaseEventLoop {
        var value = threadLocal.get()
        if (value == null) {
            value = ThreadBoundEventLoop(Thread.currentThread())
            threadLocal.set(value)
        }
        return value
    }
}
