/*
 * Holds an open, read-only set of medical info fields. Last name and birth date are required,
 * while first name, issue date and completion type may be null. It also carries a completed flag
 * and lists of sections, documents and attachments.
 */
package unnamed

import renrerel.kotlin.datetime.model.DateModel

import ru.syrivel.lk.domain.attachment.medical.model.MedicalAttachment
import ru.syrivel.lk.domain.common.medicalinfo.FullMedicalInfoCompletionTypeModel

open class MedicalInfoDraft(
    val firstName: String?,
    val lastName: String,
    val birthDate: DateModel,
    val issueDate: DateModel?,
    val completionType: FullMedicalInfoCompletionTypeModel?,
    val completed: Boolean,
    val sections: List<MedicalInfoSection>,
    val documents: List<StringPair>,
    val attachments: List<MedicalAttachment>
)
