/*
 * Coroutine whose uncaught exceptions all go to CoroutineErrors with its context, always reported
 * as handled.
 */
package unnamed

open class ExceptionHandlingCoroutine(context: kotlin.coroutines.J44KRH0nZ2CA768UcJxQf, supervisor: Boolean) : BaseCoroutine<NoValue>(context, supervisor) {
    final override fun handleException(e: Throwable): Boolean {
        CoroutineErrors.handleCoroutineException(context, e)
        return true
    }
}
