package unnamed

import renrerel.kotlin.datetime.model.DateModel
import ru.syrivel.lk.domain.common.medicalinfo.FullMedicalInfoCompletionTypeModel

/**
 * A decision read in full (SurveyDecisionUseCase maps the decision response to it): its doctor's photo URL and name, the
 * survey trigger it offers, title and dates, the sections and the property rows. As the medical-info screens' draft
 * (the decision detail's cells builder and its confidential cell): the title is the draft's name, the creation date its
 * date, the sections and property rows its sections and documents; a confidential decision is the completed draft.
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
) : MedicalInfoDraft(id, title, fullDate, publicationDate, completionStatus, isConfidential, views, details, emptyList()) {

    /** The names the decision detail's cells builder reads. */
    val creationDate: DateModel get() = fullDate
    val properties: List<StringPair> get() = details
    val doctorPhotoUrl: String get() = clinicianId
    val doctorName: String get() = clinicianName
    val downloadUrl: String? get() = trigger
}
