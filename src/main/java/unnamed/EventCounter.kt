/*
 * Adds i to count and raises counterState by one per increment call, whatever i is.
 */
package unnamed

class EventCounter(
    val eventTracker: SessionService
) : DisposableViewModel() {
    var count: Int = 0

    val counterState = StateHolder(1)

    fun increment(i: Int) {
        count += i
        // If counterState holds null, it stays null.
        counterState.set(counterState.value?.plus(1))
    }

    val threshold: Int = 7
}
