package ru.syrivel.lk.lifestyletest.lifestyletesthealthscale.view

import androidx.appcompat.widget.AppCompatEditText
import renrerel.kotlin.common.addTextWatcher
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.domain.tests.model.LifestyleTestSelectedAnswers
import ru.syrivel.lk.lifestyletest.lifestyletestresults.arguments.LifestyleTestResultsArguments
import unnamed.AppointmentSourceProvider
import unnamed.BonusInfoSubscriber
import unnamed.SendLifestyleTestAnswersUseCase
import unnamed.LifestyleTestAnswersTracker
import unnamed.PagedLoader

/*
 * The names LifestyleTestHealthScaleFragment uses for what the build has under other names.
 */

/** Sending the answers: the health scale value, the patient's EHR id and every step's answers go to the test answers repository. */
internal val LifestyleTestAnswersTracker.lifestyleTestRepository get() = sendLifestyleTestAnswersUseCase
internal val SendLifestyleTestAnswersUseCase.lifestyleTestApi get() = value
internal fun PagedLoader<Unit>.sendLifestyleTestAnswers(healthScale: Int, ehrId: Long, answers: List<LifestyleTestSelectedAnswers>) =
    loadPage(healthScale, ehrId, ArrayList(answers))

internal val LifestyleTestAnswersTracker.schedulers get() = sessionStore!!
internal fun AppointmentSourceProvider.io() = referralSource
internal fun AppointmentSourceProvider.ui() = appointmentSource

/** Sends without waiting: an error ends as completion. */
internal fun BonusInfoSubscriber.launch() = subscribe()

internal val LifestyleTestAnswersTracker.analyticsTracker get() = eventTracker
internal val AnalyticsEventsFactory.LIFESTYLE_TEST_RESULT get() = testLifestyleResult

/** The results step shows the health scale value. */
internal fun LifestyleTestResultsArguments(testStatus: Int) = LifestyleTestResultsArguments(count = testStatus)

