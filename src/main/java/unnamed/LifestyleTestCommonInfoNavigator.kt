package unnamed

/**
 * The lifestyle test's first step gets it injected; the step navigates with its nav controller, so
 * nothing of it is called.
 */
class LifestyleTestCommonInfoNavigator
