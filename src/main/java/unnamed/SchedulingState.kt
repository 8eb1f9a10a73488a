/*
 * Scheduling UI states as plain singletons that carry no data.
 */
package unnamed

sealed class SchedulingState {
    object Loading : SchedulingState()
    object Error : SchedulingState()
    object Hidden : SchedulingState()
    object Success : SchedulingState()
}
