package unnamed

/**
 * Has-appointment-attempts use case: the gateway's appointmentsStorage emits the stored attempts count.
 */
class ModelHolder8(
    val model: AppointmentsRepository2
)
