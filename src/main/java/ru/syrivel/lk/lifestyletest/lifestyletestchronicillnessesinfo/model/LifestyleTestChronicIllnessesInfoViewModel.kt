/*
 * Holds the state of the chronic illnesses question. On construction it builds one question cell
 * with eleven answer options and publishes it through answers. Selected options are kept as string
 * resource ids in selectedAnswerIds. getFormattedAnswer turns those ids, plus free text, into one
 * comma-separated string of localized labels.
 */
package ru.syrivel.lk.lifestyletest.lifestyletestchronicillnessesinfo.model

import ru.avapeter.selfservice.R

import unnamed.CellItem
import unnamed.ChronicIllnessesQuestionCell
import unnamed.CodeLabelPair
import unnamed.DisposableViewModel
import unnamed.LifestyleTestChronicIllnessesQuestionCellGroupBuilder
import unnamed.ResourceProvider
import unnamed.StateHolder

class LifestyleTestChronicIllnessesInfoViewModel(
    questionsCellsBuilder: LifestyleTestChronicIllnessesQuestionCellGroupBuilder,
    private val resourceProvider: ResourceProvider
) : DisposableViewModel() {
    /**
     * Starts as null and receives a one-cell list at the end of init.
     */
    val answers = StateHolder<List<CellItem>>(null)
    /**
     * Holds string resource ids, not positions. getFormattedAnswer reads it but nothing in this
     * class adds to it, and its order decides the order of the output.
     */
    val selectedAnswerIds = ArrayList<Int>()
    var isAnswerEnabled = true

    init {
        // Each answer option pairs its string resource id with the localized label
        val answerOptions = listOf(
            CodeLabelPair(
                R.string.lifestyle_test_chronic_illnesses_first_answer,
                resourceProvider.getString(R.string.lifestyle_test_chronic_illnesses_first_answer)
            ),
            CodeLabelPair(
                R.string.lifestyle_test_chronic_illnesses_second_answer,
                resourceProvider.getString(R.string.lifestyle_test_chronic_illnesses_second_answer)
            ),
            CodeLabelPair(
                R.string.lifestyle_test_chronic_illnesses_third_answer,
                resourceProvider.getString(R.string.lifestyle_test_chronic_illnesses_third_answer)
            ),
            CodeLabelPair(
                R.string.lifestyle_test_chronic_illnesses_fourth_answer,
                resourceProvider.getString(R.string.lifestyle_test_chronic_illnesses_fourth_answer)
            ),
            CodeLabelPair(
                R.string.lifestyle_test_chronic_illnesses_fifth_answer,
                resourceProvider.getString(R.string.lifestyle_test_chronic_illnesses_fifth_answer)
            ),
            CodeLabelPair(
                R.string.lifestyle_test_chronic_illnesses_sixth_answer,
                resourceProvider.getString(R.string.lifestyle_test_chronic_illnesses_sixth_answer)
            ),
            CodeLabelPair(
                R.string.lifestyle_test_chronic_illnesses_seventh_answer,
                resourceProvider.getString(R.string.lifestyle_test_chronic_illnesses_seventh_answer)
            ),
            CodeLabelPair(
                R.string.lifestyle_test_chronic_illnesses_eighth_answer,
                resourceProvider.getString(R.string.lifestyle_test_chronic_illnesses_eighth_answer)
            ),
            CodeLabelPair(
                R.string.lifestyle_test_chronic_illnesses_ninth_answer,
                resourceProvider.getString(R.string.lifestyle_test_chronic_illnesses_ninth_answer)
            ),
            CodeLabelPair(
                R.string.lifestyle_test_chronic_illnesses_tenth_answer,
                resourceProvider.getString(R.string.lifestyle_test_chronic_illnesses_tenth_answer)
            ),
            CodeLabelPair(
                R.string.lifestyle_test_chronic_illnesses_eleventh_answer,
                resourceProvider.getString(R.string.lifestyle_test_chronic_illnesses_eleventh_answer)
            )
        )
        // The list holds a single ChronicIllnessesQuestionCell carrying all eleven options.
        val cells = ArrayList<CellItem>()
        cells.add(ChronicIllnessesQuestionCell(answerOptions))
        answers.setValue(cells)
    }

    fun getFormattedAnswer(inputValue: String): String {
        // The tenth option is the only one tied to inputValue.
        val hasOtherAnswer =
            selectedAnswerIds.contains(R.string.lifestyle_test_chronic_illnesses_tenth_answer)

        // A selected tenth option with blank input is dropped, so no bare label is left for it.
        val listOfSelectedAnswerIds = when (hasOtherAnswer && inputValue.isBlank()) {
            true -> selectedAnswerIds.filterNot { answerId -> answerId == R.string.lifestyle_test_chronic_illnesses_tenth_answer }
            false -> selectedAnswerIds
        }
        val commonAnswers =
            listOfSelectedAnswerIds.joinToString(", ") { resourceProvider.getString(it) }

        // For example, ids [first, tenth] with input "asthma" give "<first label>, <tenth label>
        // (asthma)". With input "  " the same ids give just "<first label>", and an empty
        // selection gives an empty string. The input is appended only when the tenth option is
        // selected.
        val hasOtherWithDescription = hasOtherAnswer && !inputValue.isBlank()
        return if (hasOtherWithDescription) "$commonAnswers ($inputValue)" else commonAnswers
    }
}
