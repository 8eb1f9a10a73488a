package ru.syrivel.lk.settings.model

/**
 * Tells which profile field a SettingsProfileTextCell shows.
 */
enum class SettingsProfileTextCellType {

    /** Телефон */
    PHONE,

    /** Email */
    EMAIL,

    /** Номер ЭМК */
    EHR_NUMBER
}
