/*
 * Gets the EventTrackerHandler view model for HearingTestResultsStepFragment, scoped to that
 * fragment, with the given EventTracker handed in through a factory.
 */
package ru.syrivel.lk.hearingtest.hearingtestresultsstep.di

import androidx.lifecycle.ViewModelProvider
import ru.syrivel.lk.hearingtest.hearingtestresultsstep.view.HearingTestResultsStepFragment
import unnamed.EventTracker
import unnamed.EventTrackerHandler
import unnamed.ViewModelFactoryBuilder

object HearingTestResultsStepModule {

  @JvmStatic
  fun provideHearingTestResultsStepViewModel(
      fragment: HearingTestResultsStepFragment,
      eventTracker: EventTracker): EventTrackerHandler = ViewModelProvider(
      fragment, ViewModelFactoryBuilder().apply {
        // ViewModelProvider returns any instance already stored for the fragment, so this
        // initializer and the eventTracker passed in are used only when none exists yet.
        addInitializer(EventTrackerHandler::class) { EventTrackerHandler(eventTracker) }
      }
      .build()
  ).get(EventTrackerHandler::class.java)
}
