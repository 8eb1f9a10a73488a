/*
 * Adapts a plain lambda to a CancelHandler, so the cancel callback passes its cause straight to
 * the lambda.
 */
package unnamed

class CancelInvokeHandler(
    val handler: (Throwable?) -> Unit
) : CancelHandler() {
    public override fun handleError(cause: Throwable?) { handler.invoke(cause) }
    public override fun invoke(cause: Throwable?) { handleError(cause) }
    /**
     * The label combines the lambda's class name with an identity-based hex tag.
     */
    public override fun toString(): String = "InvokeOnCancel[" + handler::class.java.simpleName + "@" + identityHashHex() + "]"
}
