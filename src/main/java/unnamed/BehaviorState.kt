/*
 * Passes initialState, which may be null, straight to StateHolder and adds nothing else.
 */
package unnamed

class BehaviorState<T>(initialState: T?) : StateHolder<T>(initialState)
