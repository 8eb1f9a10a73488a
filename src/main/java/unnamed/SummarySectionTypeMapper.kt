/*
 * Maps server section type strings to summary section models.
 */
package unnamed

import ru.syrivel.lk.domain.summary.model.SummarySectionTypeModel

object SummarySectionTypeMapper {
    /**
     * Matching is exact and case-sensitive, and null or any unlisted string yields null.
     */
    fun toSummarySectionType(type: String?): SummarySectionTypeModel? = when (type) {
        "MEDICAL_TEST" -> SummarySectionTypeModel.ANALYZES
        "EXAM" -> SummarySectionTypeModel.EXAMINATIONS
        "REFERRAL" -> SummarySectionTypeModel.REFERRAL
        "VACCINE" -> SummarySectionTypeModel.VACCINE
        "DECISION" -> SummarySectionTypeModel.DECISIONS
        else -> null
    }
}
