/*
 * Holds one CounterSource, exposed read-only under the name schedule.
 */
package unnamed

class ScheduleHolder(val schedule: CounterSource)
