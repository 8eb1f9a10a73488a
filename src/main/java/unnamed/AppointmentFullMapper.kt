/*
 * Converts an AppointmentResponse3 into an AppointmentFullModel as the success branch of
 * PairedListBase. mapSuccess first requires non-null data and a PatientTypeHolder argument. It
 * then builds a department from the clinic, a doctor model through DoctorListResponseMapper and an
 * appointment type, and passes survey data to AppointmentMapper2 for the pre-visit questionnaire
 * and the post-visit survey. Most absent strings become empty and absent flags take fixed
 * defaults. Missing data, or a missing id, name, date or department, ends in
 * IllegalArgumentException rather than a partial model.
 */
package unnamed

import renrerel.kotlin.datetime.model.DateTimeModel
import ru.syrivel.lk.domain.appointments.common.AppointmentDiscountInfo
import ru.syrivel.lk.domain.appointments.common.VaccinationInfoModel
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentFullModel
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentTypeModel
import ru.syrivel.lk.domain.common.patientType.PatientType
import ru.syrivel.lk.domain.common.price.BookingPrice
import ru.syrivel.lk.domain.departments.model.DepartmentModel
import ru.syrivel.lk.domain.departments.model.SubwayModel
import ru.syrivel.lk.domain.doctors.model.DoctorSpecialitiesModel

class AppointmentFullMapper(
    serviceProxyFactory: ServiceProxyFactory,
    private val doctorMapper: DoctorListResponseMapper,
    private val questionnaireMapper: AppointmentMapper2
) : PairedListBase<AppointmentResponse3, AppointmentFullModel, Any>(serviceProxyFactory) {

    /**
     * Carries the patient type that callers must pass as mapping arguments; it steers how the
     * doctor is mapped.
     */
    class PatientTypeHolder(val patientType: PatientType)

    /**
     * Called with the decoded response; it either returns a full model or throws, and never
     * returns null.
     */
    override fun mapSuccess(response: AppointmentResponse3, mappingArguments: Any): AppointmentFullModel {
        /**
         * Unchecked cast: any mapping argument that is not a PatientTypeHolder fails here with
         * ClassCastException before the response is read.
         */
        val contextHolder = mappingArguments as PatientTypeHolder

        /**
         * Null data is rejected before any field is mapped, with the same message that is used for
         * missing required fields.
         */
        val appointment =
            response.data ?: throw IllegalArgumentException("Server returned invalid data")
        /**
         * The clinic may be null; each of its subways is mapped with a missing station name or
         * colour turned into an empty string.
         */
        val clinic = appointment.clinic

        /**
         * A null clinic still reaches the factory, with every value null and no subways. Arrival
         * info, available times and discount info are never taken from the response. The result is
         * checked for null below.
         */
        val department = DepartmentModel.DepartmentModelFactory.createDepartment(
            id = clinic?.id,
            name = clinic?.name,
            address = clinic?.address,
            latitude = clinic?.latitude,
            longitude = clinic?.longitude,
            phoneNumber = clinic?.phone,
            arrivalInfo = null,
            availableTimes = emptyList(),
            subways = clinic?.subways?.map { subw ->
                SubwayModel(
                    subwayStationName = subw.subwayStationName.orEmpty(),
                    subwayLineColor = subw.subwayLineColor.orEmpty(),
                    subwayLineHexColor = subw.subwayLineHexColor.orEmpty()
                )
            }.orEmpty(),
            entranceLink = clinic?.entranceLink,
            discountInfo = null
        )

        /**
         * The doctor is mapped only when present, using the holder's patient type; its photo,
         * specialities and feature fields feed the model below, each with an empty fallback.
         */
        val doctor =
            appointment.doctor?.let { doctorMapper.mapDoctor(it, contextHolder.patientType) }

        /**
         * Without an appointment type, the name and description are empty and telemed is false;
         * the third argument is always an empty string.
         */
        val appointmentType = AppointmentTypeModel(
            appointment.appointmentType?.name ?: "",
            appointment.appointmentType?.description ?: "",
            "",
            appointment.appointmentType?.telemed ?: false
        )

        val id = appointment.id
        val appointmentName = appointment.name
        /**
         * The raw date is wrapped only when present, so a missing date makes the required-field
         * check fail.
         */
        val date = appointment.date?.let { DateTimeModel(it) }

        // id, name, date and department are mandatory for a full appointment
        val fullModel = if (id != null && !appointmentName.isNullOrEmpty() && date != null && department != null) {
            // Without a doctor, doctorId defaults to 0. An absent webAccess defaults to true.
            // Price is null when its text is blank, and discount titles are always empty. A
            // missing patient type, or one that names no PatientType constant, becomes ADULT.
            AppointmentFullModel(
                id = id,
                doctorId = appointment.doctor?.doctorId?.toLong() ?: 0,
                telemedLink = appointment.telemedLink.orEmpty(),
                doctorName = appointment.doctor?.fullName.orEmpty(),
                // DoctorModel's third value is the photo URL (see DoctorListResponseMapper.mapDoctor)
                doctorPhotoUrl = doctor?.surname ?: "",
                preparation = appointment.preparation.orEmpty(),
                preparationHtml = appointment.preparationHtml.orEmpty(),
                date = date,
                name = appointmentName,
                durationInMinutes = appointment.duration,
                department = department,
                doctorSpecialities = doctor?.specialities ?: DoctorSpecialitiesModel(emptyList(), emptyList()),
                ageType = PatientType.values().firstOrNull { it.name == appointment.appointmentType?.patientType } ?: PatientType.ADULT,
                appointmentType = appointmentType,
                price = appointment.priceText.let { priceText ->
                    if (priceText.isNullOrBlank()) null else BookingPrice(
                        amount = appointment.price,
                        currency = priceText
                    )
                },
                priceInfo = appointment.priceInfo,
                bonus = appointment.bonus,
                appointmentStatus = appointment.status,
                howItWorks = appointment.howItWorks.orEmpty(),
                contraindications = appointment.contraindications.orEmpty(),
                faqButtonTitle = appointment.faqButtonTitle.orEmpty(),
                mode = appointment.bookingMode,
                // DoctorModel's fifth value is the doctor's appointment feature (see DoctorListResponseMapper.mapDoctor)
                appointmentFeature = doctor?.position.orEmpty(),
                webAccess = appointment.webAccess ?: true,
                vaccinationInfo = appointment.covidVaccinationInfo?.let { vaccination ->
                    val note = vaccination.note.orEmpty()
                    // Both parts default to empty, so a vaccination block whose note and details
                    // are both null is treated as blank.
                    val details = vaccination.details.orEmpty()

                    // Example: a note of "" and details of "  " both count as blank, so
                    // vaccinationInfo becomes null instead of an empty model.
                    if (note.isBlank() && details.isBlank()) {
                        null
                    } else {
                        // A missing review id is stored as an empty string.
                        VaccinationInfoModel(
                            note,
                            details,
                            vaccination.reviewId.orEmpty()
                        )
                    }
                },
                initialCheckIn = AppointmentFullModel.CheckIn(
                    isAvailable = appointment.visitDialogInfo?.isAvailable ?: false,
                    cabinet = appointment.cabinet.orEmpty(),
                    arrivalStatus = appointment.arrivalStatus,
                    unavailabilityReasonForComingSoonPatient = appointment.visitDialogInfo?.unavailabilityReason?.willBeSoon,
                    unavailabilityReasonForArrivedPatient = appointment.visitDialogInfo?.unavailabilityReason?.haveCome
                ),
                questionnaireBeforeAppointment = questionnaireMapper.toQuestionnaire(appointment.surveys),
                surveyAfterAppointment = questionnaireMapper.toSurvey(appointment.surveys),
                appointmentSpeciality = appointment.bookingSpeciality,
                bonusAdditionalMessage = appointment.bonusAdditionalMessage,
                hasMedicalResults = appointment.hasMedicalResults,
                serviceInformation = appointment.serviceInformation.orEmpty(),
                discountsInfo = appointment.discounts?.map { discount ->
                    AppointmentDiscountInfo(
                        title = "",
                        description = discount.description,
                    )
                },
            )
        } else {
            // Reached when any required field is missing; the return below turns it into an
            // exception.
            null
        }

        /**
         * Both failure paths share one IllegalArgumentException message, so the message alone does
         * not show which field was missing.
         */
        return fullModel ?: throw IllegalArgumentException("Server returned invalid data")
    }
}
