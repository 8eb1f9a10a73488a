package unnamed

/**
 * A StateHolder whose initial value defaults to null.
 */
class ValueWrapper2<T>(initialState: T? = null) : StateHolder<T>(initialState)
