package ru.syrivel.lk.lifestyletest.lifestyletestcommonhealthquestions.model

import unnamed.CodeLabelPair
import unnamed.QuestionModel
import unnamed.QuestionSet
import unnamed.TestQuestionsCell

/*
 * The names HealthQuestionsViewModel (the lifestyle test's health questions) builds its question set with, for the
 * build's question set classes: an answer's or a question's id is its code, the set's title its name and its
 * button text its description.
 */

internal fun CodeLabelPair(id: Int, value: String) = CodeLabelPair(code = id, value = value)

/** A question: its label, where it has one, is the subtitle under its title. */
internal fun QuestionModel(id: Int, question: String, label: String? = null, answers: List<CodeLabelPair>) =
    QuestionModel(questionId = id, title = question, subtitle = label ?: "", answers = answers)

internal fun QuestionSet(title: String, primaryButtonText: String, questions: List<QuestionModel>) =
    QuestionSet(name = title, description = primaryButtonText, questions = questions)

/** The one cell that shows the whole question set. */
internal fun QuestionSetCell(questionSet: QuestionSet) = TestQuestionsCell(questionSet)
