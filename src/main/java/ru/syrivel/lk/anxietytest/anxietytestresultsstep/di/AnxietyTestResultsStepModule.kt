/*
 * Provides the results fragment's EventTrackingDelegate as a ViewModel scoped to that fragment,
 * built by a factory that passes the given SessionService into its constructor.
 */
package ru.syrivel.lk.anxietytest.anxietytestresultsstep.di

import androidx.lifecycle.ViewModelProvider

import ru.syrivel.lk.anxietytest.anxietytestresultsstep.view.AnxietyTestResultsStepFragment

import unnamed.EventTrackingDelegate
import unnamed.SessionService
import unnamed.ViewModelFactoryBuilder

object AnxietyTestResultsStepModule {

    fun provideEventTrackingDelegate(
        fragment: AnxietyTestResultsStepFragment,
        eventTracker: SessionService
    ): EventTrackingDelegate {
        val factory = ViewModelFactoryBuilder()
            .apply {
                addInitializer(EventTrackingDelegate::class) {
                    EventTrackingDelegate(
                        eventTracker
                    )
                }
            }
            .build()

        // ViewModelProvider returns the delegate already stored for this fragment if there is one.
        // The initializer therefore runs only on the first request, and the same instance is kept
        // across configuration changes.
        return ViewModelProvider(
            fragment,
            factory
        )[EventTrackingDelegate::class.java]
    }

}
