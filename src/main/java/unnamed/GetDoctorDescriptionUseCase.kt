/*
 * Only stores an AppointmentSlotsRepository2 as value and has no methods.
 */
package unnamed

class GetDoctorDescriptionUseCase(
    val value: AppointmentSlotsRepository2,
)
