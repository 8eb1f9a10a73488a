/*
 * A StateHolder under this name, whose initial state may be null.
 */
package unnamed

class LiveDataHolder<T>(initialState: T?) : StateHolder<T>(initialState)
