/*
 * Enumerates three answer kinds: improved, not improved and little time.
 */
package ru.syrivel.lk.domain.statecontrol.model

enum class StateControlAnswerType {
    IMPROVED,
    NOT_IMPROVED,
    LITTLE_TIME,
}
