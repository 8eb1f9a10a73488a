package ru.syrivel.lk.domain.common

/**
 * Four view identifiers for medical info, with NONE as its own constant.
 */
enum class MedicalInfoViewId {
    NONE,
    DEFAULT,
    GROWTH_RATES,
    LINKS
}
