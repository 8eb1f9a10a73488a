/*
 * Describes a medical-results push: which of three result kinds it concerns and an optional id,
 * with nullable millisecond bounds handed to BaseRange.
 */
package ru.syrivel.lk.domain.push.model.messages

import unnamed.BaseRange

class MedicalResultsUpdatePushMessageModel(
    startDateMillis: Long?,
    endDateMillis: Long?,
    val resultType: MedicalResultsType,
    val resultId: Long?
) : BaseRange(startDateMillis, endDateMillis) {

    enum class MedicalResultsType {
        ANALYSIS, DECISION, EXAMINATION
    }
}
