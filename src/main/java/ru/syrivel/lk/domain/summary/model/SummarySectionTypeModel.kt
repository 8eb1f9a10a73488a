/*
 * Section kinds whose uiOrder differs from declaration order, so DECISIONS (3) follows
 * EXAMINATIONS (2).
 */
package ru.syrivel.lk.domain.summary.model

enum class SummarySectionTypeModel(
    val uiOrder: Int,
) {
    ANALYZES(uiOrder = 1),
    DECISIONS(uiOrder = 3),
    EXAMINATIONS(uiOrder = 2),
    VACCINE(uiOrder = 5),
    REFERRAL(uiOrder = 4),
}
