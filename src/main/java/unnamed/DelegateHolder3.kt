package unnamed

/**
 * Holds one DecisionRepository in a read-only property fixed at construction.
 */
class DelegateHolder3(val delegate: DecisionRepository)
