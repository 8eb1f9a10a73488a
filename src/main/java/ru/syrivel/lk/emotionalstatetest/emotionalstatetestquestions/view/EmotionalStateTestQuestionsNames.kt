package ru.syrivel.lk.emotionalstatetest.emotionalstatetestquestions.view

import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.domain.tests.model.EmotionalStateTestSelectedAnswers
import unnamed.Counter
import unnamed.EmotionalStateTestQuestionsViewModel
import unnamed.SendEmotionalStateTestAnswersUseCase

/*
 * The names EmotionalStateTestQuestionsFragment uses for what the build has under other names.
 */

/** The emotional state test's opening event: the factory's one event for it besides the result. */
internal val AnalyticsEventsFactory.emotionalStateTestScreen get() = testEmotionalClick

/** A picked answer: the question's string id is the row id, the answer's string id the position. */
internal val Counter.questionId get() = rowId
internal var Counter.answerId
    get() = position
    set(value) { position = value }

/** The patient's EHR id, which the answers are sent for. */
internal val AppointmentPatientData.patientId get() = id

/** Sending the answers: the score, the patient's EHR id and the answers go to the test answers repository (its emotional state call). */
internal val EmotionalStateTestQuestionsViewModel.sendAnswersUseCase get() = sendEmotionalStateTestAnswersUseCase

internal fun SendEmotionalStateTestAnswersUseCase.execute(score: Int, patientId: Long, answers: List<EmotionalStateTestSelectedAnswers>) =
    value!!.loadNextPage(score, patientId, ArrayList(answers))
