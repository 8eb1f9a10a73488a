/*
 * Enumerates four attachment kinds: none, medical test, exam and decision.
 */
package ru.syrivel.lk.domain.summary.model

enum class SummaryAttachmentType {
    NONE,
    MEDICAL_TEST,
    EXAM,
    DECISION,
}
