/*
 * Maps a recommendation test result response into one domain result, and error() throws
 * IllegalStateException when the response has no data.
 */
package unnamed

import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.domain.recommendations.general.model.GeneralRecommendationTestResult

class GeneralRecommendationTestMapper(factory: ServiceProxyFactory) : AbstractResponseHandler<GeneralRecommendationTestResultResponse, GeneralRecommendationTestResult>(factory) {

    public override fun mapResponse(response: GeneralRecommendationTestResultResponse): GeneralRecommendationTestResult {
        val model = response.data ?: error("Server returned no data")
        val button = model.button
        // Flattens the nested result info and button blocks into one result model. The score is
        // the subtitle; a missing booking type books an in-person visit.
        return model.run {
            // Nullable text fields fall back to empty strings. The result info title stays
            // nullable, and the score is passed on unchanged as the subtitle. For example, a
            // response without a button gives empty button texts, an OFFLINE booking type and
            // empty speciality, doctor and appointment types.
            GeneralRecommendationTestResult(
                title = title.orEmpty(),
                subtitle = score,
                resultInfo = resultInfo?.getTitle(),
                resultInfoDescription = resultInfo?.getDescription().orEmpty(),
                buttonText = button?.getButtonText().orEmpty(),
                buttonAction = button?.getAction().orEmpty(),
                buttonBookingType = button?.getBookingType() ?: AppointmentCategoryTypeModel.OFFLINE,
                buttonSpeciality = button?.getSpeciality().orEmpty(),
                buttonDoctorType = button?.getDoctorType().orEmpty(),
                buttonAppointmentType = button?.getAppointmentType().orEmpty(),
            )
        }
    }
}
