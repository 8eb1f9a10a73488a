/*
 * Combines nested SelectionFilter conditions into one. It asks the strategy whether they match and
 * tests each condition with the same ValuePredicate.
 */
package ru.syrivel.lk.domain.survey.model

import unnamed.ItemFilter
import unnamed.SelectionFilter
import unnamed.ValuePredicate

internal class SurveyGroupCondition(
    val strategy: ItemFilter,
    conditions: ArrayList<SelectionFilter>,
) : SelectionFilter {
    /**
     * The list is stored without copying, so later edits to the passed list show here.
     */
    val conditions: List<SelectionFilter> = conditions

    override fun matches(checker: ValuePredicate): Boolean = this.strategy.matches(this.conditions) { condition ->
        condition.matches(checker)
    }
}
