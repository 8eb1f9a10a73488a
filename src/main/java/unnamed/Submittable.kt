/*
 * Extends CoroutineContinuation with refresh and two submit forms, one taking a function, one a
 * payload.
 */
package unnamed

interface Submittable<T> : CoroutineContinuation<T> {
    fun refresh()

    fun submit(force: Boolean?, function: ValueFunction?): DecisionState<*>?

    fun submitWithPayload(force: Boolean?, payload: Any?): DecisionState<*>?
}
