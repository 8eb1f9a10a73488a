/*
 * Builds the adapter cell list for a question set by passing one TestQuestionsCell that holds it
 * to onItemSelected inside buildCellList.
 */
package ru.syrivel.lk.emotionalstatetest.emotionalstatetestquestions.view.adapter.builders

import unnamed.QuestionSet
import unnamed.TestQuestionsCell
import unnamed.buildCellList

object EmotionalStateTestQuestionsCellsBuilder {
    @JvmStatic
    fun buildCells(questionSet: QuestionSet) =
        buildCellList { onItemSelected(TestQuestionsCell(questionSet)) }
}
