package unnamed

/**
 * Only holds the ErrorStateMapper and declares no behavior of its own.
 */
internal class StateHolder14(val delegate: ErrorStateMapper)
