/*
 * Holds every cell of a survey with lookup maps that BaseSurveyViewModel.initSurvey fills. On each
 * updateCells call, it publishes to cellsSubject only the cells allowed to show.
 */
package ru.syrivel.lk.survey.model

import unnamed.AbstractValidatedField
import unnamed.BehaviorState
import unnamed.CellItem
import unnamed.LoadableCell
import unnamed.SurveyQuestion
import unnamed.ValuePredicate

/**
 * Хелпер обрабатывающий ячейки опроса.
 */
class SurveyCellsHandler {

    var cellsById: HashMap<Long, SurveyQuestion> = HashMap()
    var cells: List<CellItem> = listOf()
    var conditionsById: HashMap<Long, AbstractValidatedField<*>> = HashMap()
    val cellsSubject = BehaviorState<List<CellItem>>(emptyList())

    /**
     * The lookup reads the conditionsById property on each call, so it sees the map set last.
     */
    private val conditionChecker: ValuePredicate by SurveyConditionCheckerDelegate { conditionId: Long ->
        conditionsById[conditionId]
    }

    fun updateCells() {
        val visibleCells = cells
            .filter { cell: CellItem ->
                var r: Boolean
                // A loadable cell shows only if its id is in cellsById and its question has no
                // extra or the extra matches. For example, a cell with id 5 that is missing from
                // cellsById is hidden.
                if (cell is LoadableCell) {
                    // Если для опроса задано условие, то он включается, только если условие выполнено
                    r = cellsById[cell.id]?.let { question ->
                        question.extra?.matches(conditionChecker) ?: true
                    } ?: false
                    if (!r) {
                        // Each hidden loadable cell gets onLoad on every filtering pass.
                        cell.onLoad()
                    }
                } else {
                    r = true
                }
                return@filter r
            }
        cellsSubject.value = visibleCells
    }

}
