package ru.syrivel.lk.appointments.common.cells

/**
 * Three states: shown and enabled, shown but disabled, or absent from the hierarchy.
 */
enum class GoToTelemedButtonState {
    /**
     * Кнопка перейти на телемедецину видна и активна
     */
    ACTIVE,

    /**
     * Кнопка перейти на телемедецину видна, но не активна
     */
    DISABLE,

    /**
     * Кнопки "Перейти на телемедецину" в иерархии не будет
     */
    GONE
}
