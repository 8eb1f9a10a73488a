/*
 * Cell data carrying one question set, tied to its layout resource.
 */
package unnamed

import ru.avapeter.selfservice.R

data class TestQuestionsCell(
    val testDetails: QuestionSet
) : Countable {

    override fun count(): Int = R.layout.cell_configurable_test_questions
}
