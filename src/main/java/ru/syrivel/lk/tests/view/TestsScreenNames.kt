package ru.syrivel.lk.tests.view

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.configurabletest.configurabletestquestions.arguments.ConfigurableTestQuestionsArguments
import ru.syrivel.lk.domain.recommendations.general.model.GeneralRecommendationTestType
import ru.syrivel.lk.tests.model.NewBadgeData
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData

/*
 * The names TestsFragment uses for what the build has under other names.
 */

internal fun AnalyticsEventsFactory.getTestLifestyleClick() = testLifestyleClick

/** The configurable test's arguments: its id is the number of questions, as the general recommendation screen passes it. */
internal fun ConfigurableTestQuestionsArguments(questionsCount: Long, type: GeneralRecommendationTestType, patientData: AppointmentPatientData?) =
    ConfigurableTestQuestionsArguments(id = questionsCount, testType = type, patientData = patientData)

/*
 * The "new" badge of each test. NewBadgeCombiner gets the flags in the order OperationCareViewModel loads them (anxiety,
 * erectile dysfunction, hearing, symptoms after covid, urination, vision, lifestyle, emotional state) and builds NewBadgeData
 * with the first six reversed.
 */
internal val NewBadgeData.isNewVisionTest get() = badgeFlag1
internal val NewBadgeData.isNewUrinationProblemsTest get() = badgeFlag2
internal val NewBadgeData.isNewSymptomsAfterCovidTest get() = badgeFlag3
internal val NewBadgeData.isNewHearingTest get() = badgeFlag4
internal val NewBadgeData.isNewErectileDysfunctionTest get() = badgeFlag5
internal val NewBadgeData.isNewAnxietyTest get() = badgeFlag6
internal val NewBadgeData.isNewLifestyleTest get() = badgeFlag7
internal val NewBadgeData.isNewEmotionalState get() = badgeFlag8
