/*
 * SurveyBuilder collects header cells, footer cells and question groups, then turns them into one
 * ordered list of Countable cells when build runs. That list holds the header cells first, then
 * the required sections sorted with AppointmentComparator, then the footer cells. Each section is
 * a title cell followed by its required questions, sorted with SortingComparator and mapped to a
 * cell by question type. Each answerable cell gets the callback registered through onAnswerChange
 * and is passed to the matching optional listener along with its source question. Listeners,
 * onAnswerChange, header, footer and addQuestions take effect only if they are set before build.
 */
package ru.syrivel.lk.survey.view

import renrerel.kotlin.common.DO_NOTHING

import ru.syrivel.lk.domain.survey.model.SurveyQuestionTypeModel

import unnamed.CheckboxQuestionCell
import unnamed.Countable
import unnamed.ItemListener
import unnamed.QuestionsGroup
import unnamed.SurveyMultiSelectItem
import unnamed.SurveyQuestionBase
import unnamed.SurveyRatingCell
import unnamed.SurveySectionCell
import unnamed.SurveySingleButtonItem
import unnamed.SurveySingleSelectItem
import unnamed.SurveyCommentItem
import unnamed.SurveyToggleItem
import unnamed.TextNoteCell
import unnamed.AppointmentComparator
import unnamed.SortingComparator
import unnamed.buildCellList

/**
 * State only builds up: header, footer and addQuestions append, and build never clears anything,
 * so calling build again rebuilds from everything added so far.
 */
class SurveyBuilder {

    /**
     * Every listener is null by default, and a null listener is simply skipped. A set listener is
     * called inside apply right after its cell is constructed, so it can adjust the cell before
     * the cell is emitted.
     */
    var multiSelectListener: ((SurveyMultiSelectItem, question: SurveyQuestionBase) -> Unit)? = null
    var singleSelectListener: ((SurveySingleSelectItem, question: SurveyQuestionBase) -> Unit)? = null
    var ratingListener: ((SurveyRatingCell, question: SurveyQuestionBase) -> Unit)? = null
    var buttonListener: ((SurveySingleButtonItem, question: SurveyQuestionBase) -> Unit)? = null
    var toggleListener: ((SurveyToggleItem, question: SurveyQuestionBase) -> Unit)? = null
    var textListener: ((SurveyCommentItem, question: SurveyQuestionBase) -> Unit)? = null
    var checkboxListener: ((CheckboxQuestionCell, question: SurveyQuestionBase) -> Unit)? = null

    val headerCells = ArrayList<Countable>()
    val footerCells = ArrayList<Countable>()
    /**
     * Groups are kept in the order they were added, and sorting and filtering happen only in
     * build.
     */
    val sections = ArrayList<QuestionsGroup<*>>()

    // Supplies the callback handed to every answerable cell; does nothing until onAnswerChange is set
    private var notifyAnswerChangeCallbackFactory: () -> () -> Unit = { DO_NOTHING }

    /**
     * The factory returns the same action to every cell, and the last call wins. Cells capture the
     * factory's result when they are constructed, so a later call does not reach cells that were
     * already built.
     */
    fun onAnswerChange(action: () -> Unit) {
        notifyAnswerChangeCallbackFactory = { action }
    }

    /**
     * Repeated calls append in call order, so two footer blocks produce both sets of cells.
     */
    fun footer(builder: ItemListener.() -> Unit) {
        footerCells.addAll(buildCellList(builder))
    }

    fun header(builder: ItemListener.() -> Unit) {
        headerCells.addAll(buildCellList(builder))
    }

    fun build(): List<Countable> = buildCellList {
        onItemsChanged(headerCells)
        onItemsChanged(buildCellList {
            // Sections whose isRequired is false are dropped with all their questions, and they
            // get no title cell.
            val requiredSections = sections.filter { q -> q.isRequired }
            val sortedSections = requiredSections.sortedWith(AppointmentComparator())
            sortedSections.forEach { section: QuestionsGroup<*> ->
                onItemSelected(SurveySectionCell(section.title))
                // Questions whose required is false are dropped. A section with no remaining
                // questions still emits its title cell.
                val toList = section.questions.filter { q -> q.required }
                val sortedQuestions = toList.sortedWith(SortingComparator())
                // Types not listed below return null and are removed by mapNotNull, so they
                // produce no cell.
                val created: List<Countable> = sortedQuestions
                    .mapNotNull { survey: SurveyQuestionBase ->
                        when (survey.type) {

                            // Choices come from options, and null options yield an empty answer
                            // list. The enabled flag takes its value from multipleChoice.
                            SurveyQuestionTypeModel.SINGLESELECT -> {
                                SurveySingleSelectItem(
                                    id = survey.id,
                                    title = survey.text,
                                    answers = survey.options?.map { answer -> SurveySingleSelectItem.Answer(answer.id, answer.value)}
                                        ?: emptyList(),
                                    enabled = survey.multipleChoice,
                                    notifyAnswerChange = notifyAnswerChangeCallbackFactory()
                                ).apply {
                                    singleSelectListener?.invoke(this, survey)
                                }
                            }

                            // Choices here come from answers, not options, and null yields an
                            // empty list. The required flag is fed from multipleChoice.
                            SurveyQuestionTypeModel.MULTISELECT -> {
                                SurveyMultiSelectItem(
                                    id = survey.id,
                                    title = survey.text,
                                    description = survey.hint,
                                    answers = survey.answers?.map { answer -> SurveyMultiSelectItem.Answer(answer.id, answer.value)}
                                        ?: emptyList(),
                                    required = survey.multipleChoice,
                                    notifyAnswerChange = notifyAnswerChangeCallbackFactory(),
                                ).apply {
                                    multiSelectListener?.invoke(this, survey)
                                }
                            }

                            // The question id is passed as answerId.
                            SurveyQuestionTypeModel.RATING -> SurveyRatingCell(
                                answerId = survey.id,
                                title = survey.text,
                                description = survey.hint,
                                enabled = survey.multipleChoice,
                                notifyAnswerChange = notifyAnswerChangeCallbackFactory(),
                            ).apply {
                                ratingListener?.invoke(this, survey)
                            }

                            SurveyQuestionTypeModel.BUTTON -> {
                                SurveySingleButtonItem(
                                    itemId = survey.id,
                                    buttonText = survey.text,
                                    description = survey.hint,
                                    notifyAnswerChange = notifyAnswerChangeCallbackFactory()
                                ).apply {
                                    buttonListener?.invoke(this, survey)
                                }
                            }

                            SurveyQuestionTypeModel.TOGGLE -> {
                                SurveyToggleItem(
                                    itemId = survey.id,
                                    title = survey.text,
                                    description = survey.hint,
                                    isEnabled = survey.multipleChoice,
                                    answerChanges = notifyAnswerChangeCallbackFactory()
                                ).apply {
                                    toggleListener?.invoke(this, survey)
                                }
                            }

                            // A note is display-only: it receives no change callback and no
                            // listener, and its text comes from code.
                            SurveyQuestionTypeModel.NOTE -> {
                                TextNoteCell(
                                    id = survey.id,
                                    text = survey.code,
                                )
                            }

                            SurveyQuestionTypeModel.CHECKBOX -> {
                                CheckboxQuestionCell(
                                    id = survey.id,
                                    description = survey.hint,
                                    notifyAnswerChange = notifyAnswerChangeCallbackFactory()
                                ).apply {
                                    checkboxListener?.invoke(this, survey)
                                }
                            }

                            // A null code becomes an empty title, and multipleChoice decides
                            // whether that title is shown as a hint.
                            SurveyQuestionTypeModel.TEXT -> {
                                SurveyCommentItem(
                                    questionId = survey.id,
                                    title = survey.code ?: "",
                                    useTitleAsHint = survey.multipleChoice,
                                    notifyAnswerChange = notifyAnswerChangeCallbackFactory(),
                                ).apply {
                                    textListener?.invoke(this, survey)
                                }
                            }

                            else -> null
                        }
                    }
                // These cells are emitted after the section's title cell, so each block of
                // questions directly follows its own heading.
                onItemsChanged(created)
            }
        })
        // Footer cells always come last, after every section.
        onItemsChanged(footerCells)
    }

    /**
     * The supplier is called once, right away, and its groups are appended to any groups already
     * added.
     */
    fun addQuestions(sectionsSupplier: () -> List<QuestionsGroup<*>>) {
        sections += sectionsSupplier()
    }
}
