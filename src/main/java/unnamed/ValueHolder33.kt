package unnamed

/**
 * Wraps an AppointmentSlotsRepository in a read-only property.
 */
class ValueHolder33(val value: AppointmentSlotsRepository)
