/*
 * A sealed set of four singleton scheduler states: Idle, Running, Parked and Terminated.
 */
package unnamed

public sealed class SchedulerState {
    public object Idle : SchedulerState()
    public object Running : SchedulerState()
    public object Parked : SchedulerState()
    public object Terminated : SchedulerState()
}
