/*
 * Maps a successful doctors page into DoctorSchedules for one doctor type. mapSuccess sends every
 * entry through mapEntry, which drops entries without a usable clinic and passes each doctor
 * schedule to buildDoctorScheduleModel. That method builds the doctor card and attaches at most
 * one DoctorSchedulesModel from buildSchedulesModel. When buildSchedulesModel returns null, the
 * doctor is kept with an empty schedule list. The error body converter is only handed to the base
 * class.
 */
package unnamed

import renrerel.kotlin.datetime.model.DateModel
import renrerel.kotlin.datetime.model.DateTimeModel
import ru.avapeter.selfservice.R
import ru.syrivel.lk.data.schedule.api.model.DoctorRank
import ru.syrivel.lk.domain.appointments.common.AppointmentDiscountInfo
import ru.syrivel.lk.domain.common.location.LocationModel
import ru.syrivel.lk.domain.common.price.BookingPrice
import ru.syrivel.lk.domain.departments.model.SubwayModel
import ru.syrivel.lk.domain.schedule.model.TimeSlotModel

class DoctorScheduleMapper2(
    private val context: ResourcesManager,
    errorBodyConverter: ErrorBodyConverter,
    private val formatter: DoctorPhotoUrlResolver
) : PairedListBase<DoctorsPage, DoctorSchedules, DoctorScheduleMapper2.DoctorType>(errorBodyConverter) {

    /**
     * A null items list gives an empty schedules list, and each entry can add several models.
     */
    override fun mapSuccess(body: DoctorsPage, mappingArguments: DoctorType) = with(body) {
        DoctorSchedules(
            schedules = body.items?.flatMap { mapEntry(it, mappingArguments) }.orEmpty(),
            firstSlotIndex = pagination?.totalPages.intOrMinusOne(),
            slotCount = pagination?.page.intOrMinusOne()
        )
    }

    private fun mapEntry(entry: DoctorsPage.DoctorEntry, input: DoctorType): List<DoctorScheduleModel> {
        // Entries without a clinic id or a non-blank clinic label are skipped
        val clinic = entry.clinic
            ?.takeIf { it.id != null && it.label?.isNotBlank() == true }
            ?: return emptyList()

        // Days are flattened before mapping, so an entry with two days of three doctors each gives
        // six models. Schedules without a doctor are filtered out here.
        return entry.schedules.orEmpty()
            .flatMap { day -> day.doctorSchedules.orEmpty().filter { it.doctor != null } }
            .mapNotNull { buildDoctorScheduleModel(it, clinic, input) }
    }

    private fun buildDoctorScheduleModel(
        schedule: DoctorsPage.DoctorEntry.DoctorSchedule,
        clinic: ClinicLocation,
        input: DoctorType
    ): DoctorScheduleModel? {
        val doctor = schedule.doctor
            ?: return null

        return DoctorScheduleModel(
            id = AppointmentHelpers.longOrMinusOne(doctor.doctorId),
            name = doctor.fullName.orEmpty(),
            photoUrl = doctor.doctorId?.let { formatter.formatTime(it, true) } ?: "",
            rang = doctor.doctorDegree.orEmpty(),
            // Features are looked up by doctor type, ignoring case
            specialities = doctor.specialityInfo?.schedule
                ?.entries
                ?.firstOrNull { it.key.lowercase() == input.doctorType.lowercase() }
                ?.value.orEmpty(),
            specialFeatures = doctor.appointmentFeature.orEmpty(),
            status = when (doctor.doctorRank) {
                // Only the chief and leading ranks get a label. Any other rank, or a null rank,
                // gives an empty string.
                DoctorRank.CHIEF -> context.getString(R.string.doctor_rang_chief)
                DoctorRank.LEADING -> context.getString(R.string.doctor_rang_leading)
                else -> ""
            },
            rating = doctor.ratingInfo?.let {
                // A rating is built only when both the value and the review description are
                // present. If either is missing, the rating is null.
                if (it.ratingValue != null && it.reviewNumberDescription != null) {
                    DoctorRating(it.ratingValue!!, it.reviewNumberDescription!!)
                } else null
            },
            doctorSchedules = listOfNotNull(buildSchedulesModel(schedule, clinic))
        )
    }

    /**
     * Only the first appointment type is used. Null means no free intervals, a doctor without an
     * id or name, or a missing schedule id, date, type or type id.
     */
    private fun buildSchedulesModel(
        schedule: DoctorsPage.DoctorEntry.DoctorSchedule,
        clinic: ClinicLocation
    ): DoctorSchedulesModel? {
        val freeTimeIntervals = schedule.freeTimeIntervals
            ?.takeIf { it.isNotEmpty() }
            ?: return null

        // This check only gates the result, and the doctor value is not used again below.
        schedule.doctor?.takeIf {
            it.doctorId != null && it.fullName != null
        } ?: return null

        val subways = clinic.subways.orEmpty().map {
            SubwayModel(
                subwayStationName = it.subwayStationName.orEmpty(),
                subwayLineColor = it.subwayLineColor.orEmpty(),
                subwayLineHexColor = it.subwayLineHexColor.orEmpty()
            )
        }

        // A location needs both coordinates, and if either is missing the location is null.
        val location = if (clinic.latitude != null && clinic.longitude != null) {
            LocationModel(
                latitude = clinic.latitude!!,
                longitude = clinic.longitude!!
            )
        } else null

        val type = schedule.appointmentTypes?.firstOrNull()
            ?: return null

        // The elvis returns inside this argument list leave the whole function with null. For
        // example, a missing scheduleId drops the schedule even when its intervals are valid. A
        // price is set only when priceText is not blank.
        return DoctorSchedulesModel(
            id = schedule.scheduleId
                ?: return null,
            date = schedule.date
                ?.let(::DateModel)
                ?: return null,
            appointmentTypeId = type.id
                ?: return null,
            timeSlots = freeTimeIntervals.mapNotNull {
                // Intervals with no start time are dropped, so three intervals with one missing
                // start give two slots.
                TimeSlotModel(
                    dateTime = it.startTime?.time?.let(::DateTimeModel) ?: return@mapNotNull null,
                    bonus = it.bonus
                )
            },
            clinicId = AppointmentHelpers.longOrMinusOne(clinic.id),
            clinicName = clinic.label.orEmpty(),
            clinicLocation = location,
            subways = subways,
            price = if (schedule.priceText.isNullOrBlank()) null else BookingPrice(schedule.price, schedule.priceText),
            appointmentDuration = AppointmentHelpers.longOrMinusOne(type.duration),
            appointmentTypeLabel = type.name,
            selectedDoctorSpeciality = type.groupName,
            discountInfo = schedule.discountInfo?.let {
                // A discount is attached only when the schedule carries discount info.
                AppointmentDiscountInfo(
                    title = it.label,
                    description = it.description
                )
            }
        )
    }

    /**
     * The mapping argument whose value picks the speciality entry, with case ignored.
     */
    class DoctorType(val doctorType: String)
}
