/*
 * Two-state enum marking an analysis as still in progress or done.
 */
package ru.syrivel.lk.domain.analyzes.model

enum class AnalysisStatusModel {
    IN_PROGRESS,
    DONE
}
