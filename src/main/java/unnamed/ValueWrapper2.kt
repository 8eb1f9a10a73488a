package unnamed

/**
 * T fills all four type slots; the initial value defaults to null.
 */
class ValueWrapper2<T>(value: T? = null) : AbstractResponseHandler<T, T, T, T>(Observer<T, T, T, T>(), value)
