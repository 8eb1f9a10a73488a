/*
 * Each flag counts once: isValid returns it, then resets the state.
 */
package unnamed

class BooleanConsumer(private val state: BooleanState2) : ValidityChecker {
    override fun isValid(): Boolean {
        val isValid = state.get()
        state.reset()
        return isValid
    }
}
