package ru.syrivel.lk.domain.common

/**
 * Two tabs, FUTURE and PAST, as a closed set of values.
 */
enum class Tabs {
    FUTURE,
    PAST
}
