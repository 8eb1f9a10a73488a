/*
 * Wraps one AppointmentScheduler instance in a read-only value property.
 */
package unnamed

class AppointmentSchedulerHolder(val value: AppointmentScheduler)
