package ru.syrivel.lk.configurabletest.configurabletestresultsstep.view

import unnamed.RecommendationTestTitles

/*
 * The names ConfigurableTestResultsStepFragment uses for what the build has under other names.
 */

/** The screen's analytics: its view model's event tracker. */
internal val RecommendationTestTitles.analytics get() = eventTracker
