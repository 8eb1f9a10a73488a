package unnamed

import renrerel.kotlin.datetime.model.DateModel
import ru.syrivel.lk.domain.common.medicalinfo.FullMedicalInfoCompletionTypeModel

/**
 * A decision read in full (SurveyDecisionUseCase maps the decision response to it): its doctor's photo URL and name, the
 * survey trigger it offers, title and dates, the sections and the property rows.
 */
class SurveyDecision(
    val id: String?,
    val clinicianId: String,
    val clinicianName: String,
    val trigger: String?,
    val title: String,
    val fullDate: DateModel,
    val publicationDate: DateModel,
    val completionStatus: FullMedicalInfoCompletionTypeModel,
    val isConfidential: Boolean,
    val views: List<MedicalInfoSection>,
    val details: List<StringPair>
)
