package unnamed

/**
 * Adapts an Action to an rx Action; run only invokes the wrapped action.
 */
class RunnableAction(val action: () -> Unit) : io.reactivex.functions.Action {
    override fun run() {
        action.invoke()
    }
}
