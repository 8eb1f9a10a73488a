/*
 * Two-state completion marker for full medical info: DONE or NEW.
 */
package ru.syrivel.lk.domain.common.medicalinfo

enum class FullMedicalInfoCompletionTypeModel {
    DONE,
    NEW
}
