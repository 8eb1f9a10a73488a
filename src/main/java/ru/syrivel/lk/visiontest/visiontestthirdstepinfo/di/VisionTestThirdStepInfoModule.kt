/*
 * Supplies the fragment's EventTrackingHolder by building a factory whose single initializer wraps
 * the given SessionService, then asking a ViewModelProvider scoped to that fragment for the
 * holder.
 */
package ru.syrivel.lk.visiontest.visiontestthirdstepinfo.di

import androidx.lifecycle.ViewModelProvider

import ru.syrivel.lk.visiontest.visiontestthirdstepinfo.view.VisionTestThirdStepInfoFragment

import unnamed.SessionService
import unnamed.EventTrackingHolder
import unnamed.ViewModelFactoryBuilder

object VisionTestThirdStepInfoModule {
    @JvmStatic
    fun provideEventTrackingHolder(
        fragment: VisionTestThirdStepInfoFragment,
        eventTracker: SessionService
    ) = ViewModelFactoryBuilder().apply {
        addInitializer(EventTrackingHolder::class) { EventTrackingHolder(eventTracker) }
    }
        .build()
        .let {
            // Because the provider is scoped to the fragment, later calls for the same fragment
            // get the stored holder back instead of running the initializer again.
            ViewModelProvider(fragment, it).get(EventTrackingHolder::class.java)
        }
}
