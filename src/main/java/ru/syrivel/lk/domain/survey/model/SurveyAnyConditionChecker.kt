/*
 * Implements ItemFilter as an any-of check, returning true at the first condition that passes the
 * predicate.
 */
package ru.syrivel.lk.domain.survey.model

import unnamed.ItemFilter
import unnamed.SelectionFilter

internal class SurveyAnyConditionChecker : ItemFilter {
    override fun matches(
        conditions: List<SelectionFilter>,
        predicate: (SelectionFilter) -> Boolean
    ): Boolean {
        // An empty list never matches, unlike the all-of checker.
        if (conditions.isEmpty()) return false
        for (condition in conditions) {
            if (predicate.invoke(condition)) return true
        }
        return false
    }
}
