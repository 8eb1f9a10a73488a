/*
 * Builds the question screen's view model through a factory whose one initializer wraps the given
 * SessionService in an EventCounter, then fetches it from a ViewModelProvider scoped to the
 * fragment.
 */
package ru.syrivel.lk.hearingtest.hearingtestquestions.di

import androidx.lifecycle.ViewModelProvider
import ru.syrivel.lk.hearingtest.hearingtestquestions.view.HearingTestQuestionsFragment
import unnamed.EventCounter
import unnamed.SessionService
import unnamed.ViewModelFactoryBuilder

object HearingTestQuestionsModule {
    fun provideHearingTestQuestionsViewModel(
        fragment: HearingTestQuestionsFragment,
        eventTracker: SessionService
    ) : EventCounter {
        return ViewModelFactoryBuilder()
            .apply {
                addInitializer(EventCounter::class) k@ {
                    return@k EventCounter(
                        eventTracker
                    )
                }
            }
            .build()
            .let { factory ->
                ViewModelProvider(fragment, factory)[EventCounter::class.java]
            }
    }
}
