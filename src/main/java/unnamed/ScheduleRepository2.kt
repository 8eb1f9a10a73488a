/*
 * Implements ScheduleRepository over ScheduleApiService, turning each query into an RxJava Single
 * that calls the API, converts the response with an injected mapper and then flat-maps it through
 * an optional mapper. Dates go out as yyyy-MM-dd strings through the companion formatDate.
 * loadSchedule fans out three date-range requests and merges their results. The list and page
 * loaders both send a page size of 20 and differ in endpoint, group field and mapper. loadSlots
 * queries the discount availability endpoint.
 */
package unnamed

import unnamed.Single
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleMap
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import renrerel.kotlin.datetime.model.DateModel
import ru.syrivel.lk.data.schedule.api.services.ScheduleApiService
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.domain.appointments.scheduled.model.BookingAppointmentType
import ru.syrivel.lk.domain.common.patientType.PatientType
import ru.syrivel.lk.domain.schedule.model.ScheduleListSortType

class ScheduleRepository2(
        val api: ScheduleApiService,
        val scheduleMapper: DoctorScheduleMapper,
        val callbacks: DoctorScheduleMapper2,
        val scheduler: AvailableDatesMapper,
        val responseMapper : AvailableDateMapper
) : ScheduleRepository {

    companion object {

        @Deprecated("")
        val requestDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

        /**
         * Uses the shared US-locale pattern; a null date yields a null query value rather than a
         * string.
         */
        fun formatDate(date: DateModel?): String? {
            return date?.let { requestDateFormat.format(it.date) }
        }
    }

    override fun loadSchedule(date: DateModel?, dateTo: DateModel?, busyUrl: String?, departmentUrl: String?,
                              diagnosisCode: Long?, service: List<*>?,
                              patientType: PatientType?, booksCode: String?, bookingAppointmentType: BookingAppointmentType?,
                              mode: AppointmentCategoryTypeModel?): SingleMap<*, *> {
        // Holds the per-range requests in offset order; the zip below reads indices 0 to 2, so the
        // loop must add exactly three.
        val singles = mutableListOf<Single<List<DateModel>>>()
        // Three consecutive two-month ranges starting at the given date
        for (offset in 0..4 step 2) {
            // When date is null the calendar keeps the current time. Example: a date of 15 Jan
            // gives the ranges 15 Jan to 15 Mar, 15 Mar to 15 May and 15 May to 15 Jul.
            val calendarFrom = (Calendar.getInstance()).apply { date?.let { timeInMillis = it.timeMillis }; add(Calendar.MONTH, offset) }
            val dateFrom = DateModel(calendarFrom)
            val calendarTo = (Calendar.getInstance()).apply { date?.let { timeInMillis = it.timeMillis }; add(Calendar.MONTH, offset+2) }
            val dateTo = DateModel(calendarTo)

            // Each range goes to the available-dates endpoint with the booking type's title and
            // detail and the patient type name; the response passes through the
            // AvailableDatesMapper and then OptionalListMapper2 to become a list of dates.
            val singleObservable = api.getScheduleAvailableDates(formatDate(dateFrom), formatDate(dateTo),
                    null, booksCode, null, null, diagnosisCode, service as List<Long>?,
                    bookingAppointmentType?.title, bookingAppointmentType?.detail, patientType?.name,
                    busyUrl, departmentUrl, mode)
                    .map(scheduler)
                    .flatMap(OptionalListMapper2)
            singles.add(singleObservable)
        }
        // zip emits only after all three requests succeed and fails if any one fails; lists are
        // concatenated in range order, and distinct (by DateModel equality) removes dates returned
        // by more than one range, such as a shared boundary day, keeping first-occurrence order.
        return Single.zip(singles[0], singles[1], singles[2]) { first,
                                                                second,
                                                                third ->
            mutableListOf<DateModel>().apply { addAll(first); addAll(second); addAll(third) }
        }.map { dates -> dates.distinct() } as SingleMap<*, *>
    }

    override fun loadScheduleList(page: Int, date: DateModel?, doctorId: Long?, doctorPosition: List<*>?, patientType: PatientType?, searchText: String?, sortType: ScheduleListSortType, bookingAppointmentType: BookingAppointmentType?, loyalty: String?, client: String?, mode: AppointmentCategoryTypeModel?, preview: Boolean?): SingleFlatMap<*, *> {

        // Requests one page of 20 schedules for the date, grouped by DOCTOR and sorted by the
        // toKey value; the response is mapped with a DoctorType built from the patient type name,
        // or an empty string when that is null.
        return api.getScheduleForDate(formatDate(date), page, patientType?.name, toKey(sortType),
                doctorId, doctorPosition as List<Long>?, 20, searchText , "DOCTOR", bookingAppointmentType?.title ,
                bookingAppointmentType?.detail,loyalty, client, mode, preview)
                .map { scheduleMapper.mapResponse(it, DoctorScheduleMapper.DoctorType(patientType?.name.orEmpty())) }
                .flatMap(ScheduleOptionalMapper) as SingleFlatMap<*, *>
    }

    override fun loadSchedulePage(
        page: Int, date: DateModel?, doctorId: Long?, doctorPosition: List<*>?, patientType: PatientType?,
        searchText: String?, sortType: ScheduleListSortType, bookingAppointmentType: BookingAppointmentType?,
        loyalty: String?, client: String?, mode: AppointmentCategoryTypeModel?, preview: Boolean?
    ): SingleFlatMap<*, *> {

        // Same paging as loadScheduleList but on the extended endpoint, grouped by CLINIC and
        // mapped by DoctorScheduleMapper2; arguments go out under other names: doctorPosition as
        // clinicId, searchText as specialityId, loyalty and client as timeFrom and timeTo, preview
        // as loyaltyMember.
        return api.getExtendedScheduleForDate(
            date = formatDate(date), page = page, doctorType = patientType?.name,
            sortField = toKey(sortType), doctorId = doctorId, clinicId = doctorPosition as List<Long>?,
            limitQuery = 20, specialityId = searchText, groupField = "CLINIC",
            appointmentType = bookingAppointmentType?.title, appointmentTypeName = bookingAppointmentType?.detail,
            timeFrom = loyalty, timeTo = client, typeApp = mode, loyaltyMember = preview)
            .map { callbacks.mapResponse(it, DoctorScheduleMapper2.DoctorType(patientType?.name.orEmpty())) }
            .flatMap(ScheduleOptionalMapper) as SingleFlatMap<*, *>
    }

    override fun loadSlots(searchText:String?, patientType: PatientType, bookingAppointmentType: BookingAppointmentType, mockId: String?,
                           doctorsCode: Long?, diagnosisCode: List<*>?): SingleFlatMap<*, *> {
        // patientType and bookingAppointmentType are required here; detail is passed before title,
        // and the raw response is cast to Response<ApiResponse2> before AvailableDateMapper
        // converts it.
        return api.getScheduleAvailableDatesDiscount(searchText, patientType.name,
                mockId, doctorsCode, diagnosisCode as List<Long>?,
                bookingAppointmentType.detail, bookingAppointmentType.title)
                .map { responseMapper.apply(it as Response<ApiResponse2>) }
                .flatMap(AvailableDateOptionalMapper) as SingleFlatMap<*, *>
    }


}
