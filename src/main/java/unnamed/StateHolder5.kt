package unnamed

/**
 * Holds one HeldState, fixed at construction because the property is val.
 */
class StateHolder5(val state: HeldState)
