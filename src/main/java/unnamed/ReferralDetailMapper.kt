/*
 * Turns a referral-detail API response into a ReferralDetailModel. The single mapResponse casts
 * the response and requires its data and referralId. It then builds the doctor, detail views,
 * action button, description and price, each from its own part of the payload, and turns missing
 * strings into empty ones. The doctor is built once and shared by the button and the final model.
 * The survey trigger from surveyMapper reaches the model only as the description footnote.
 */
package unnamed

import renrerel.kotlin.datetime.model.DateTimeModel

import ru.avapeter.selfservice.R
import ru.syrivel.lk.data.referrals.common.model.ReferralStatusResponse
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.domain.doctors.model.DoctorSpecialitiesModel
import ru.syrivel.lk.domain.referrals.detail.model.ReferralButtonModel
import ru.syrivel.lk.domain.referrals.detail.model.ReferralButtonType
import ru.syrivel.lk.domain.referrals.detail.model.ReferralDescription
import ru.syrivel.lk.domain.referrals.detail.model.ReferralDetailModel
import ru.syrivel.lk.domain.referrals.detail.model.ReferralDoctorModel
import ru.syrivel.lk.domain.referrals.detail.model.ReferralPriceModel
import ru.syrivel.lk.domain.referrals.detail.model.ReferralViewModel
import ru.syrivel.lk.domain.survey.model.SurveyTrigger

/**
 * protoBufManager is only handed to the base handler; the other three dependencies serve
 * formatting, string resources and survey triggers.
 */
class ReferralDetailMapper(
    protoBufManager: ServiceProxyFactory,
    private val dateFormatter: DateTimeFormatter2,
    private val resources: ResourceProvider,
    private val surveyMapper: TriggerValuesKt
) : AbstractResponseHandler<ApiResponse2, Any>(protoBufManager) {

    /**
     * Throws IllegalArgumentException when data or referralId is null; every other missing
     * field becomes null or an empty default.
     */
    override fun mapResponse(apiResponse: ApiResponse2): Any {
        // The cast throws ClassCastException for any other ApiResponse2 type, and a null data
        // payload stops mapping before any field is read.
        val apiReferral = (apiResponse as ReferralDetailResponse).data ?: throw IllegalArgumentException("Server returned invalid data")

        val referralId = apiReferral.referralId ?: throw IllegalArgumentException("Server returned invalid data")
        val createdDateTime = apiReferral.creationDateTime?.let { DateTimeModel(it) }

        val doctor = apiReferral.doctor?.let { doctor ->
            val doctorSpec = doctor.specialityInfo?.let { spec ->
                DoctorSpecialitiesModel(adult = spec.adult.orEmpty(), child = spec.child.orEmpty())
            }
            val doctorId = doctor.id
            val doctorQueue = doctor.id?.let { dateFormatter.formatTime(it, true) }
            val doctorFullName = doctor.fullName
            // A doctor is kept only with a real id and a non-empty name: an id of null or -1, or a
            // name of null or "", yields no doctor at all, even when speciality info is present.
            if (doctorId == null || doctorId == -1L || doctorFullName.isNullOrEmpty()) {
                null
            } else {
                // A null queue becomes "", while the speciality model may stay null.
                ReferralDoctorModel(doctorId, doctorFullName, doctorQueue.orEmpty(), doctorSpec)
            }
        }

        val title = apiReferral.title.orEmpty()
        val subtitle = apiReferral.subTitle.orEmpty()
        // Only status DONE sets isDone; any other status, or null, counts as not done.
        val isActive = apiReferral.status == ReferralStatusResponse.DONE

        // A null details list gives an empty list. For each entry, null is dropped, no services
        // gives SimpleText, services with a title gives ServicesList, and services with a null
        // title is dropped.
        val details = apiReferral.details?.mapNotNull {
            when {
                it == null -> null
                it.services.isNullOrEmpty() -> ReferralViewModel.SimpleText(
                    title = it.title.orEmpty(),
                    content = it.text.orEmpty(),
                    isFunctionalScreen = it.functionalScreen
                )
                it.title != null -> ReferralViewModel.ServicesList(
                    title = it.title.orEmpty(),
                    items = it.services.orEmpty().map { service ->

                        val status = when(service.status){
                            "ACTIVE" -> ReferralViewModel.ServicesList.Status.Active
                            "DONE" -> ReferralViewModel.ServicesList.Status.Done
                            else -> ReferralViewModel.ServicesList.Status.Active
                        }

                        ReferralViewModel.ServicesList.ServiceItem(
                            text = service.title.orEmpty(),
                            status = status,
                            canBeChanged = service.canBeChanged
                        )
                    }
                )
                else -> null
            }
        }.orEmpty()

        // No button in the response means no button model. For online booking with mode
        // DIAGNOSTIC, the text comes from the make_booking resource and the action is
        // ONLINE_BOOKING, ignoring the response's own text and action.
        val button = apiReferral.button?.let { buttonResponse ->

            val isOnlineBooking = apiReferral.onlineBooking?.bookingMode == AppointmentCategoryTypeModel.DIAGNOSTIC

            ReferralButtonModel(
                buttonText = if (!isOnlineBooking) buttonResponse.text.orEmpty() else resources.getString(R.string.make_booking),
                // A button without an action is dropped.
                action = if (!isOnlineBooking) buttonResponse.action ?: return@let null else ReferralButtonType.ONLINE_BOOKING,
                phone = buttonResponse.phone,
                ehrId = apiReferral.ehrId,
                doctor = doctor,
                referralType = apiReferral.type.orEmpty(),
                bookingMode = apiReferral.onlineBooking?.bookingMode
            )
        }

        val referralInfo = apiReferral.additionalInformation
        val purpose = referralInfo?.purpose
        val process = referralInfo?.processInfo
        val preparation = referralInfo?.preparation

        // This is null when there are no surveys or the mapper finds no trigger value. Because it
        // is used only as a footnote, it is lost when purpose, process and preparation are all
        // blank.
        val surveyTrigger = apiReferral.surveys?.let { surveyMapper.getTriggerValue(it)?.let(::SurveyTrigger) }?.value
        // No description when all of its texts are blank
        val description = if (purpose.isNullOrBlank() && process.isNullOrBlank() && preparation.isNullOrBlank()) null
        else ReferralDescription(
            title = purpose,
            subtitle = process,
            body = preparation,
            footnote = surveyTrigger
        )

        val bioType = apiReferral.bioType
        val doctorIds = apiReferral.doctorIds

        // Price is built only when present, copying its from and to bounds.
        val price = apiReferral.price?.let { ReferralPriceModel(it.from, it.to) }
        val bonus = apiReferral.bonus
        val percentOperationsCost = apiReferral.percentOperationsCost
        val monthLending = apiReferral.monthLending
        val manualComplete = apiReferral.manualComplete

        // referralType is derived the same way as in the button, so both read "" for a missing
        // type.
        return ReferralDetailModel(
            referralId = referralId,
            referralType = apiReferral.type.orEmpty(),
            title = title,
            subTitle = subtitle,
            isDone = isActive,
            creationDateTime = createdDateTime,
            referralViews = details,
            referralButton = button,
            description = description,
            doctor = doctor,
            price = price,
            bioType = bioType,
            doctorIds = doctorIds,
            percentOperationsCost = percentOperationsCost,
            monthLending = monthLending,
            manualComplete = manualComplete,
            bonus = bonus
        )
    }

}
