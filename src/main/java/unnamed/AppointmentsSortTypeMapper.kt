/*
 * Maps each sort type to a fixed string; the when expression must cover every enum constant to
 * compile.
 */
package unnamed

import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentsListSortType

object AppointmentsSortTypeMapper {
   fun toApiValue(type: AppointmentsListSortType): String = when (type) {
      AppointmentsListSortType.DATE -> "DATE_APPOINTMENT"
      AppointmentsListSortType.DOCTOR -> "DOCTOR"
      AppointmentsListSortType.TREATMENT -> "APPOINTMENT_TYPE"
   }
}
