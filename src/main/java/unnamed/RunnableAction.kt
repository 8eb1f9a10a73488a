package unnamed

/**
 * Adapts an Action to CompletionAction; run only invokes the wrapped action.
 */
class RunnableAction(val action: Action) : CompletionAction {
    override fun run() {
        action.invoke()
    }
}
