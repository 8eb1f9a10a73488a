package unnamed

/**
 * The refresh signal that RefreshSignal emits on each action.
 */
object RefreshEvent
