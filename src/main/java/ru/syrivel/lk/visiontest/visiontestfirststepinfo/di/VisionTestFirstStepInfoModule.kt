/*
 * Builds the screen's view model: a factory is set up to construct an EventTrackingHolder around
 * the given SessionService, and a ViewModelProvider tied to the fragment returns that holder.
 */
package ru.syrivel.lk.visiontest.visiontestfirststepinfo.di

import androidx.lifecycle.ViewModelProvider
import ru.syrivel.lk.visiontest.visiontestfirststepinfo.view.VisionTestFirstStepInfoFragment
import unnamed.EventTrackingHolder
import unnamed.SessionService
import unnamed.ViewModelFactoryBuilder

object VisionTestFirstStepInfoModule {

  @JvmStatic
  fun provideViewModel(
    fragment: VisionTestFirstStepInfoFragment,
    eventTracker: SessionService
  ): EventTrackingHolder {
    val factoryBuilder = ViewModelFactoryBuilder()
    factoryBuilder.addInitializer(EventTrackingHolder::class) { EventTrackingHolder(eventTracker) }
    val factory = factoryBuilder.build()
    // Bound to the fragment, so later calls for the same fragment instance get the existing holder
    // instead of running the initializer again.
    return ViewModelProvider(
        fragment,
        factory
      )[EventTrackingHolder::class.java]
  }
}
