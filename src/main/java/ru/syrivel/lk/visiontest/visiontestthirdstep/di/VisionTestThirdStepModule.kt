/*
 * Builds the view model for the third vision test step, scoped to the given fragment through
 * ViewModelProvider.
 */
package ru.syrivel.lk.visiontest.visiontestthirdstep.di

import androidx.lifecycle.ViewModelProvider

import ru.syrivel.lk.visiontest.visiontestthirdstep.view.VisionTestThirdStepFragment

import unnamed.SessionService
import unnamed.EventTrackingViewModel
import unnamed.ViewModelFactoryBuilder

object VisionTestThirdStepModule {
    @JvmStatic
    fun provideThirdStepViewModel(fragment: VisionTestThirdStepFragment, eventTracker: SessionService): EventTrackingViewModel {
        val builder = ViewModelFactoryBuilder()
        // The initializer captures the given eventTracker, so the view model gets it at
        // construction.
        builder.addInitializer(EventTrackingViewModel::class) { EventTrackingViewModel(eventTracker) }
        val vmFactory = builder.build()

        // ViewModelProvider returns the instance already stored for this fragment if one exists,
        // so the factory only runs on first request.
        return ViewModelProvider(fragment, vmFactory)[EventTrackingViewModel::class.java]
    }
}
