package ru.syrivel.lk.visiontest.visiontestthirdstepinfo.di

import androidx.lifecycle.ViewModelProvider

import ru.syrivel.lk.visiontest.visiontestthirdstepinfo.view.VisionTestThirdStepInfoFragment

import unnamed.EventTracker
import unnamed.ViewModelFactoryBuilder
import unnamed.VisionTestThirdStepInfoViewModel

object VisionTestThirdStepInfoModule {
    @JvmStatic
    fun provideVisionTestThirdStepInfoViewModel(
        fragment: VisionTestThirdStepInfoFragment,
        eventTracker: EventTracker
    ) = ViewModelFactoryBuilder().apply {
        addInitializer(VisionTestThirdStepInfoViewModel::class) { VisionTestThirdStepInfoViewModel(eventTracker) }
    }
        .build()
        .let {
            // Scoped to the fragment, so a stored instance is reused. The initializer, with its
            // eventTracker, runs only when none exists yet.
            ViewModelProvider(fragment, it).get(VisionTestThirdStepInfoViewModel::class.java)
        }
}
