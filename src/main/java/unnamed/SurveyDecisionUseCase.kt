/*
 * Turns a DecisionResponse into a SurveyDecision for the base handler. It maps the properties into
 * name/value pairs and splits the doctor entry off as the clinician name. It maps the views with
 * the survey trigger values and fills in the dates and status. A missing title or creation date
 * makes it throw.
 */
package unnamed

import renrerel.kotlin.datetime.model.DateModel
import ru.syrivel.lk.domain.common.medicalinfo.FullMedicalInfoCompletionTypeModel
import ru.syrivel.lk.domain.survey.model.SurveyTrigger

class SurveyDecisionUseCase(
    serviceProxyFactory: ServiceProxyFactory,
    private val procedureMapper: MedicalInfoMapper3,
    private val viewMapper: MedicalInfoViewMapper,
    private val dateFormatter: DateTimeFormatter2,
    private val surveyTriggerResolver: TriggerValuesKt,
) : AbstractResponseHandler<DecisionResponse, SurveyDecision>(serviceProxyFactory) {
    /**
     * response.data must be non-null; otherwise !! throws a NullPointerException before any
     * mapping runs.
     */
    override fun mapResponse(response: DecisionResponse) =
        response.data!!.let { medicalInfo ->
            val procedures = medicalInfo.properties
                ?.mapNotNull(procedureMapper::map)
                .orEmpty()

            // The "врач" (doctor) entry becomes the clinician name instead of a detail.
            val services = procedures.filter { it.first.lowercase() != "врач" }
            // Only the value of the first "врач" pair is kept; with no such pair, the name ends up
            // empty.
            val clinicianName = procedures.find { it.first.lowercase() == "врач" }?.second
            val views = medicalInfo.views?.map {
                viewMapper.map(
                    viewResponseBody = it,
                    triggerValues = medicalInfo.surveys,
                )
            }.orEmpty()

            // The doctor id goes through toLong and dateFormatter.formatDateTime with ignoreDays
            // set; with no doctor or id, clinicianId becomes empty.
            val clinicianId = medicalInfo.doctorInfo?.id?.let {
                dateFormatter.formatDateTime(
                    timestamp = it.toLong(),
                    ignoreDays = true,
                )
            }
            val id = medicalInfo.oid
            val title = medicalInfo.title
            val fullDate = medicalInfo.creationDate?.let(::DateModel)
            // publicationDate is the device's current time at mapping, not a value from the
            // server.
            val publicationDate = DateModel(System.currentTimeMillis())
            val completionStatus = FullMedicalInfoCompletionTypeModel.DONE
            val isConfidential = medicalInfo.confidential
            // The trigger keeps only the value "MEDICAL_PROCEDURE"; any other or missing value
            // leaves it null.
            val trigger = medicalInfo.surveys
                ?.let(surveyTriggerResolver::getTriggerValue)
                ?.let(::SurveyTrigger)
                ?.value
                ?.takeIf { it == "MEDICAL_PROCEDURE" }

            // An empty or null title, or a missing creation date, fails the whole mapping with
            // IllegalStateException.
            if (title.isNullOrEmpty() || fullDate == null) {
                throw IllegalStateException("Server returned invalid data for decision")
            } else {
                AppointmentHelpers.longOrMinusOne(null)
                SurveyDecision(
                    id = id,
                    clinicianId = clinicianId.orEmpty(),
                    clinicianName = clinicianName.orEmpty(),
                    trigger = trigger,
                    title = title,
                    fullDate = fullDate,
                    publicationDate = publicationDate,
                    completionStatus = completionStatus,
                    isConfidential = isConfidential,
                    views = views,
                    details = services,
                )
            }
        }
}
