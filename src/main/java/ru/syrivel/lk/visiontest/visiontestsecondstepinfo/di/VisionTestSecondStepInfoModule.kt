/*
 * Builds the fragment's EventTrackingViewModel2 through a ViewModelProvider scoped to that
 * fragment. The factory is given one initializer, which hands the tracker to the model.
 */
package ru.syrivel.lk.visiontest.visiontestsecondstepinfo.di

import androidx.lifecycle.ViewModelProvider

import ru.syrivel.lk.visiontest.visiontestsecondstepinfo.view.VisionTestSecondStepInfoFragment

import unnamed.EventTracker
import unnamed.EventTrackingViewModel2
import unnamed.ViewModelFactoryBuilder

object VisionTestSecondStepInfoModule {

    fun provideVisionTestSecondStepInfoViewModel(fragment: VisionTestSecondStepInfoFragment, eventTracker: EventTracker): EventTrackingViewModel2 {
        return ViewModelProvider(
            fragment,
            ViewModelFactoryBuilder().apply {
                // The lambda runs only when the provider has no cached instance for this fragment,
                // so a model that is already stored keeps its first tracker.
                addInitializer(EventTrackingViewModel2::class) { EventTrackingViewModel2(eventTracker) }
            }.build()
        ).get(EventTrackingViewModel2::class.java)
    }
}
