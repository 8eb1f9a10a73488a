package unnamed

/**
 * Wraps an AppointmentSlotsRepository in a private, read-only property.
 */
internal class ValueHolder33(private val value: AppointmentSlotsRepository)
