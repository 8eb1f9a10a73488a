/*
 * Carries schedule search criteria and routes schedule requests to one of three repository
 * sources. loadSchedule picks the clinic or doctor-type source by whether doctorId forms a set
 * EhrId, passing the same filters plus that source's own mode. loadDay reuses loadSchedule for a
 * single date and maps its result. loadDateRange asks the third source, scheduleSource, for a list
 * of dates between two bounds.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleMap
import renrerel.kotlin.datetime.model.DateModel
import ru.syrivel.lk.domain.appointments.scheduled.model.BookingAppointmentType
import ru.syrivel.lk.domain.common.ehrs.model.EhrId
import ru.syrivel.lk.domain.common.patientType.PatientType
import ru.syrivel.lk.domain.schedule.model.ScheduleListSortType

class AppointmentSearchParams2(
    val doctorId: Long,
    val clinicId: Long?,
    val doctorIds: List<Long?>?,
    val serviceIds: List<Long?>?,
    val patientType: PatientType,
    val doctorType: String?,
    val appointmentType: BookingAppointmentType,
    val dateFrom: String?,
    val dateTo: String?,
    val onlyAvailable: Boolean?,
    val clinicSource: GetScheduleByEhrUseCase,
    val doctorSource: GetScheduleByDoctorTypeUseCase,
    val scheduleSource: AppointmentCategoryMode2,
    val ehrFilter: CategorizedAppointment?,
    val requestValueHolder: ValueHolder22?
    ) {
        fun loadSchedule(page: Int, date: DateModel?, sortType: ScheduleListSortType): Single<DoctorSchedules?> {
            // doctorId only decides the source here and is never passed to either repository: a
            // set id goes to clinicSource, an unset one to doctorSource.
            return if (!EhrId(doctorId).isUnset()) {
                clinicSource.repository.loadScheduleList(page, date, clinicId, doctorIds, patientType, doctorType, sortType, appointmentType, dateFrom, dateTo, clinicSource.mode, onlyAvailable) as Single<DoctorSchedules?>
            } else {
                doctorSource.repository.loadScheduleList(page, date, clinicId, doctorIds, patientType, doctorType, sortType, appointmentType, dateFrom, dateTo, doctorSource.mode, onlyAvailable) as Single<DoctorSchedules?>
            }
        }

        fun loadDay(day: DateModel): Single<OptionalValue> {
            // Requests page 0 sorted by clinic for the given day, then transforms the schedule
            // through ResultMapper3 built with 2.
            val schedule = loadSchedule(0, day, ScheduleListSortType.CLINIC)
            val mapper = ResultMapper3(2)
            return SingleMap(schedule, mapper) as Single<OptionalValue>
        }

        fun loadDateRange(fromDate: DateModel, toDate: DateModel): Single<List<DateModel>> {
            // Throws a NullPointerException if scheduleSource has no option set.
            return scheduleSource.option!!.loadSchedule(
                    fromDate,
                    toDate,
                    dateFrom,
                    dateTo,
                    clinicId,
                    doctorIds,
                    patientType,
                    doctorType,
                    appointmentType,
                    scheduleSource.mode
            ) as Single<List<DateModel>>
        }
    }
