/*
 * StateHolder subtype that only passes its possibly null initial state on.
 */
package unnamed

class StateHolder3<T>(initialState: T?) : StateHolder<T>(initialState)
