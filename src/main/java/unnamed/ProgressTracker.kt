package unnamed

class ProgressTracker(val eventTracker: EventTracker) : BaseViewModel() {

    val state = ValueWrapper2<Int>(1)
    val threshold = 4
    var matchCount = 0

    fun advance(nextState: Int) {
        val currentState = state.value
        // Each state expects one particular next step; any other state expects 5.
        val expectedState = when (currentState) {
            1 -> 8
            2 -> 9
            3 -> 6
            else -> 5
        }
        if (nextState == expectedState) {
            matchCount++
        }
        // The state always moves up by one, whether or not the step matched; a null value stays
        // null.
        state.postResult(state.value?.plus(1))
    }
}
