/*
 * Supplies the results step fragment with an EventTrackerHolder built from a SessionService and
 * kept in that fragment's ViewModel store.
 */
package ru.syrivel.lk.visiontest.visiontestresultsstep.di

import androidx.lifecycle.ViewModelProvider

import ru.syrivel.lk.visiontest.visiontestresultsstep.view.VisionTestResultsStepFragment

import unnamed.SessionService
import unnamed.EventTrackerHolder
import unnamed.ViewModelFactoryBuilder

internal object VisionTestResultsStepModule {

    @JvmStatic
    fun provideViewModel(fragment: VisionTestResultsStepFragment, eventTracker: SessionService): EventTrackerHolder {
        val factoryBuilder = ViewModelFactoryBuilder()
        factoryBuilder.addInitializer(EventTrackerHolder::class) { EventTrackerHolder(eventTracker) }
        val viewModelFactory = factoryBuilder.build()

        // If an instance is already stored for this fragment, it is returned as is, so the
        // initializer runs only on the first request.
        return ViewModelProvider(fragment, viewModelFactory)[EventTrackerHolder::class.java]
    }
}
