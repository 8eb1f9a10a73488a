/*
 * Adds each call's amount to a running total and bumps a counter by one.
 */
package unnamed

class CountingEventTracker(val eventTracker: SessionService) : DisposableViewModel() {

    var eventCount: Int = 0
    val counter: StateHolder<Int?> = StateHolder(1)
    val limit: Int = 7

    fun trackEvents(amount: Int) {
        eventCount += amount
        // Stays null once the counter is null.
        counter.value = counter.value?.plus(1)
    }

}
