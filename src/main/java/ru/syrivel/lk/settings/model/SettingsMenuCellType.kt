package ru.syrivel.lk.settings.model

/**
 * Plain settings menu rows, one constant per row kind.
 */
enum class SettingsMenuCellType {

    /** Узнать о приложении */
    ABOUT_APP,

    /** Изменить PIN-код */
    CHANGE_PIN,

    /** Узнать о правилах программы лояльности */
    LOYALTY_PROGRAM_RULES
}
