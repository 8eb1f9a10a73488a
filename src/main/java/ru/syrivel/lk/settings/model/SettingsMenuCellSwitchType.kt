package ru.syrivel.lk.settings.model

/**
 * Switch cells in the settings menu, one per login method.
 */
enum class SettingsMenuCellSwitchType {

    /** Вход по PIN-коду */
    PIN_CODE,

    /** Вход по отпечатку пальца */
    FINGERPRINT
}
