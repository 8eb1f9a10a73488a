package ru.syrivel.lk.debug.di

import unnamed.AppointmentSourceProvider
import unnamed.Callbacks
import unnamed.OnboardingViewModel
import unnamed.ReferralDetailSections
import unnamed.ResourceProvider

class ProvideDebugViewModelFunction(
    private val appointmentSourceProvider: AppointmentSourceProvider,
    private val preferences: ResourceProvider,
    private val router: ReferralDetailSections,
    private val resources: Callbacks
) : (@ParameterName(name = "it") Any?) -> OnboardingViewModel {

    /**
     * The argument is ignored, and every call builds a new OnboardingViewModel from
     * the constructor dependencies.
     */
    override fun invoke(it: Any?): OnboardingViewModel {
        return OnboardingViewModel(appointmentSourceProvider, preferences, router, resources)
    }

}
