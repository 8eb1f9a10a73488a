/*
 * Wraps a single ScheduleRepository in a field exposed directly to Java.
 */
package unnamed

class ValueHolder22(@JvmField val value: ScheduleRepository) {
}
