package ru.syrivel.lk.analyzes.detail.di

import unnamed.AnalysisFilter
import unnamed.AppointmentSourceProvider
import unnamed.ConfidentialRequestViewModel
import unnamed.Provider
import unnamed.SourceHolder
import unnamed.ViewModelParameters

class ConfidentialRequestViewModelProvider(
    private val schedulers: Provider<AppointmentSourceProvider>,
    private val gateway: AnalysisFilter,
    private val getLastKnownUserEmailUseCase: Provider<SourceHolder>
) : Function1<ViewModelParameters, ConfidentialRequestViewModel> {

    override fun invoke(it: ViewModelParameters): ConfidentialRequestViewModel {
        // Both providers are resolved on every call, while all view models share the one gateway
        // instance.
        return ConfidentialRequestViewModel(schedulers.get(), gateway, getLastKnownUserEmailUseCase.get())
    }
}
