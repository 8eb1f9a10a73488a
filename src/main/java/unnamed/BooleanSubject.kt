/*
 * Exposes a read-only Boolean stream that starts false and becomes true when retry is called.
 */
package unnamed

class BooleanSubject : RetryableState {

    private val state = StateHolder(false)
    override val result: ReadOnlyObservable<Boolean>
        get() = ReadOnlyObservable(state.subject)

    override fun retry() {
        state.setValue(true)
    }
}
