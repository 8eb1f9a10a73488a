package ru.syrivel.lk.lifestyletest.lifestyletestcommonhealthquestions.view

import androidx.appcompat.app.ActionBar
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.domain.tests.model.LifestyleTestSelectedAnswers
import ru.syrivel.lk.lifestyletest.lifestyletesthealthscale.arguments.LifestyleTestHealthScaleArguments
import unnamed.Counter

/*
 * The names LifestyleTestCommonHealthQuestionsFragment uses for what the build has under other names.
 */

internal fun ActionBar.configureAndShow(showNavigationIcon: Boolean) = setDisplayHomeAsUpEnabled(showNavigationIcon)

/** A picked answer: the question's string id is the row id, the answer's string id the position. */
internal val Counter.questionId get() = rowId
internal var Counter.answerId
    get() = position
    set(value) { position = value }

/** The health scale step's arguments: these health questions' answers are its lifestyle answers. */
internal fun LifestyleTestHealthScaleArguments(
    patientData: AppointmentPatientData,
    commonInfoAnswers: List<LifestyleTestSelectedAnswers>,
    healthQuestionsAnswer: List<LifestyleTestSelectedAnswers>,
    illnessesQuestionsAnswer: LifestyleTestSelectedAnswers
) = LifestyleTestHealthScaleArguments(
    patientData = patientData,
    commonInfoAnswers = commonInfoAnswers,
    lifestyleAnswers = healthQuestionsAnswer,
    chronicIllnessesAnswer = illnessesQuestionsAnswer
)
