/*
 * Implements ItemFilter as an all-of check: every condition must pass the predicate, and the loop
 * stops at the first failure.
 */
package ru.syrivel.lk.domain.survey.model

import unnamed.ItemFilter
import unnamed.SelectionFilter

internal class SurveyAllConditionsChecker : ItemFilter {
    override fun matches(
        conditions: List<SelectionFilter>,
        predicate: (SelectionFilter) -> Boolean
    ): Boolean {
        // An empty list counts as a match.
        if (conditions.isEmpty()) return true
        for (condition in conditions) {
            if (!predicate(condition)) return false
        }
        return true
    }
}
