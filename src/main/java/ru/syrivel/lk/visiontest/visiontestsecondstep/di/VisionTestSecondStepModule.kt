/*
 * Creates a ProgressTracker from an EventTracker through a factory built on each call, then asks
 * ViewModelProvider for it within the fragment's scope.
 */
package ru.syrivel.lk.visiontest.visiontestsecondstep.di

import androidx.lifecycle.ViewModelProvider

import ru.syrivel.lk.visiontest.visiontestsecondstep.view.VisionTestSecondStepFragment

import unnamed.EventTracker
import unnamed.ProgressTracker
import unnamed.ViewModelFactoryBuilder

internal object VisionTestSecondStepModule {

    @JvmStatic
    fun provideViewModel(fragment: VisionTestSecondStepFragment, eventTracker: EventTracker): ProgressTracker {
        val factoryBuilder = ViewModelFactoryBuilder()
        factoryBuilder.addInitializer(ProgressTracker::class) { ProgressTracker(eventTracker) }
        val viewModelFactory = factoryBuilder.build()

        // A ProgressTracker already kept for this fragment is reused, leaving the newly built
        // factory unused.
        return ViewModelProvider(fragment, viewModelFactory)[ProgressTracker::class.java]
    }
}
