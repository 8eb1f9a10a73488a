package unnamed

/**
 * The delegate is optional, and null is stored as given.
 */
class DelegateHolder2(val delegate: UserAgentBuilder?)
