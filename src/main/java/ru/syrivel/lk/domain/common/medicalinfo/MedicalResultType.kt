/*
 * Four kinds of medical result: test, decision, exam and vaccine.
 */
package ru.syrivel.lk.domain.common.medicalinfo

enum class MedicalResultType {
    MEDICAL_TEST,
    DECISION,
    EXAM,
    VACCINE
}
