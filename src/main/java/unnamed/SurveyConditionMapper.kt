/*
 * Recursively turns a survey condition tree into filters. Leaves become Comparison objects built
 * from the node's id, label and description. Groups become SurveyGroupCondition instances whose
 * strategy follows the group's name. Groups that cannot be mapped give null, and the recursion
 * drops those from a parent's list.
 */
package unnamed

import ru.syrivel.lk.domain.survey.model.SurveyAllConditionsChecker
import ru.syrivel.lk.domain.survey.model.SurveyAnyConditionChecker
import ru.syrivel.lk.domain.survey.model.SurveyGroupCondition

object SurveyConditionMapper {

    fun mapCondition(conditionResponseBody: TreeNode): SelectionFilter? {
        return when (conditionResponseBody) {

            is TreeNode.GroupNode -> {

                val children =
                    conditionResponseBody
                        .children

                // A single-child group collapses to that child's mapping, without a group
                // wrapper.
                when (children.size) {

                    1 -> {

                        (children.firstOrNull() as? TreeNode.LeafNode)
                            ?.let { leaf ->

                                Comparison
                                    .create(
                                        threshold = leaf.id,
                                        value = leaf.label,
                                        operator = leaf.description
                                    )
                            }
                            ?: (children.firstOrNull() as? TreeNode.GroupNode)
                                ?.let(::mapCondition)
                    }

                    // An empty group yields no condition.
                    0 -> null

                    else -> {

                        // A group with two or more children needs a name; without one, the whole
                        // group maps to null.
                        val name =
                            conditionResponseBody
                                .name
                                ?: return null

                        // Children that map to null are dropped. For example, an AND group holding
                        // a leaf and an empty group becomes an all-conditions check over one
                        // condition.
                        val mappedNested =
                            children
                                .mapNotNull(
                                    transform = ::mapCondition
                                )

                        // Only the exact names OR and AND are recognised. Any other name discards
                        // the already mapped children and returns null.
                        val condition: ItemFilter? =
                            when (name) {
                                "OR" -> SurveyAnyConditionChecker()
                                "AND" -> SurveyAllConditionsChecker()
                                else -> null
                            }

                        condition
                            ?.let {

                                SurveyGroupCondition(
                                    strategy = it,
                                    conditions = ArrayList(mappedNested)
                                )
                            }
                    }
                }
            }

            is TreeNode.LeafNode -> Comparison.create(
                threshold = conditionResponseBody.id,
                value = conditionResponseBody.label,
                operator = conditionResponseBody.description
            )
        }
    }
}
