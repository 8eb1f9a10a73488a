/*
 * Evaluates survey display conditions against the current answers held in the survey's cells. The
 * delegate lazily builds one ConditionChecker around the given cellProvider and returns that same
 * instance on every property read. matches() looks up the cell whose id is the condition's
 * threshold, parses the condition's text value into the type that cell holds, and passes both
 * sides to the condition's comparator. A missing cell, an unknown cell kind or an unsupported
 * comparator kind all give false.
 */
package ru.syrivel.lk.survey.model

import unnamed.AbstractValidatedField
import unnamed.CheckboxQuestionCell
import unnamed.Comparison
import unnamed.ConditionComparator
import unnamed.EqualityChecker
import unnamed.IntPairPredicate
import unnamed.SurveyMultiSelectItem
import unnamed.SurveyRatingCell
import unnamed.SurveySingleButtonItem
import unnamed.SurveySingleSelectItem
import unnamed.SurveyToggleItem
import unnamed.ValuePredicate
import kotlin.reflect.KProperty

class SurveyConditionCheckerDelegate(cellProvider: (Long) -> AbstractValidatedField<*>?) {
    /**
     * Built on first access, then shared by every read through getValue.
     */
    val checker by lazy { ConditionChecker(cellProvider) }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): ConditionChecker = checker

    class ConditionChecker(val cellProvider: (Long) -> AbstractValidatedField<*>?) : ValuePredicate {
        override fun matches(condition: Comparison): Boolean {
            // The threshold doubles as the id of the cell being tested.
            val left = cellProvider(condition.threshold) ?: return false

            if (left.isValidAndEnabled()) {
                return false
            }

            val valueRight = condition.value
            val comparator: ConditionComparator? = condition.comparator

            return when (left) {
                is CheckboxQuestionCell -> {
                    // toBoolean gives true only for "true" in any letter case, so any other text
                    // expects an unchecked box.
                    val rightBool = valueRight.toBoolean()
                    (comparator as? EqualityChecker)?.isEqual(left.checked, rightBool) ?: false
                }
                is SurveyRatingCell -> {
                    // toInt throws on text that is not a whole number, such as "4.5".
                    val rightInt = valueRight.toInt()
                    // Ratings accept an ordering predicate as well as equality.
                    when (comparator) {
                        is EqualityChecker -> comparator.isEqual(left.readValue(), rightInt)
                        is IntPairPredicate -> comparator.test(left.readValue(), rightInt)
                        else -> false
                    }
                }
                is SurveyToggleItem -> {
                    val rightBool = valueRight.toBoolean()
                    val leftAnswer = left.answer
                    // An unanswered toggle, with a null answer, never matches, whatever value is
                    // expected.
                    if (comparator is EqualityChecker && leftAnswer != null) {
                        comparator.isEqual(leftAnswer, rightBool)
                    } else false
                }
                is SurveyMultiSelectItem -> {
                    // Expected value is a comma-separated list of indices, e.g. "2, 0" becomes {0,
                    // 2}; an empty piece such as a trailing comma makes toInt throw.
                    val answers = valueRight.split(",").map { it.trim().toInt() }.toHashSet()
                    (comparator as? EqualityChecker)?.isEqual(HashSet(left.selectedAnswers), answers) ?: false
                }
                is SurveySingleButtonItem -> {
                    val rightBool = valueRight.toBoolean()
                    (comparator as? EqualityChecker)?.isEqual(left.checked, rightBool) ?: false
                }
                is SurveySingleSelectItem -> {
                    val rightInt = valueRight.toInt()
                    when (comparator) {
                        is EqualityChecker -> comparator.isEqual(left.selectedIndex, rightInt)
                        is IntPairPredicate -> comparator.test(left.selectedIndex, rightInt)
                        else -> false
                    }
                }
                else -> false
            }
        }
    }
}
