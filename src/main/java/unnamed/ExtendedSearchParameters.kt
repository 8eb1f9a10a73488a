package unnamed

import ru.syrivel.lk.appointments.make.common.model.AppointmentClinicData
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel

/**
 * Settings of the extended schedule (other doctors of the same specialty), built from the schedule
 * arguments (SwitchingProvider17 case 0) and read by ScheduleViewModel.
 */
class ExtendedSearchParameters(
    val doctorId: Long?,
    val mode: AppointmentCategoryTypeModel,
    val isMoving: Boolean,
    val clinicData: AppointmentClinicData?,
    val availableClinicIds: List<Long>?
) {
    class Config(val allowedClinicIds: List<Long>?)

    val config = Config(availableClinicIds)

    // A moved appointment keeps its doctor, so other doctors are not offered then.
    fun isEnabled(): Boolean = !isMoving

    // Slots are filtered by clinic only when the arguments name the clinics that are allowed.
    fun isClinicFilterEnabled(): Boolean = !availableClinicIds.isNullOrEmpty()
}
