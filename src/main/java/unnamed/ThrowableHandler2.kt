/*
 * Adapts a lambda to BaseThrowableHandler by forwarding each throwable to it.
 */
package unnamed

class ThrowableHandler2(val handler: (Throwable) -> Unit) : BaseThrowableHandler() {
    override fun handleThrowable(throwable: Throwable) = handler.invoke(throwable)
}
