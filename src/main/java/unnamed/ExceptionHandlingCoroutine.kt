package unnamed

open class ExceptionHandlingCoroutine(context: kotlin.coroutines.CoroutineContext, supervisor: Boolean) : BaseCoroutine<NoValue>(context, supervisor) {
    /**
     * Always reports the exception as handled once CoroutineErrors has it.
     */
    final override fun handleException(e: Throwable): Boolean {
        CoroutineErrors.handleCoroutineException(context, e)
        return true
    }
}
