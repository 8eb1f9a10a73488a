/*
 * Builds the view model for the vision test info fragment. A constructor lambda for
 * SuccessAppointmentViewModel is registered with a factory builder, and a ViewModelProvider scoped
 * to the fragment is then asked for that class.
 */
package ru.syrivel.lk.visiontest.visiontestinfo.di

import androidx.lifecycle.ViewModelProvider

import ru.syrivel.lk.visiontest.visiontestinfo.view.VisionTestInfoFragment

import unnamed.SessionService as EventTracker
import unnamed.PagedInfectionsProvider as GetSelectedEhrUseCase
import unnamed.NewBadgeRepository
import unnamed.SchedulerProvider
import unnamed.SuccessAppointmentViewModel
import unnamed.ViewModelFactoryBuilder

object VisionTestInfoModule {

    @JvmStatic
    fun provideVisionTestInfoViewModel(
        fragment: VisionTestInfoFragment,
        eventTracker: EventTracker,
        newBadgeRepository: NewBadgeRepository,
        schedulerProvider: SchedulerProvider,
        getSelectedEhrUseCase: GetSelectedEhrUseCase,
    ): SuccessAppointmentViewModel {
        val factoryBuilder = ViewModelFactoryBuilder()
        // The lambda captures the passed dependencies and builds the model that the fragment later
        // reads its tracker, schedulers and use case from.
        factoryBuilder.addInitializer(SuccessAppointmentViewModel::class) {
            SuccessAppointmentViewModel(
                eventTracker = eventTracker,
                newBadgeRepository = newBadgeRepository,
                schedulers = schedulerProvider,
                getSelectedEhrUseCase = getSelectedEhrUseCase,
            )
        }
        val factory = factoryBuilder.build()
        // Because the provider uses the fragment's ViewModelStore, a model already stored there is
        // returned without asking the factory again.
        return ViewModelProvider(fragment, factory)[SuccessAppointmentViewModel::class.java]
    }
}
