/*
 * Creates a ConfidentialRequestViewModel when invoked with ViewModelParameters, which it ignores.
 * It holds the send use case directly and fetches the scheduler and email use cases from their
 * providers.
 */
package ru.syrivel.lk.analyzes.detail.di

import unnamed.SchedulerProvider
import unnamed.SendConfidentialRequestAnalysisUseCase
import unnamed.ConfidentialRequestViewModel
import unnamed.Provider
import unnamed.GetLastKnownUserEmailUseCase
import unnamed.ViewModelParameters

class ConfidentialRequestViewModelProvider(
    private val schedulers: Provider<SchedulerProvider>,
    private val gateway: SendConfidentialRequestAnalysisUseCase,
    private val getLastKnownUserEmailUseCase: Provider<GetLastKnownUserEmailUseCase>
) : Function1<ViewModelParameters, ConfidentialRequestViewModel> {

    override fun invoke(it: ViewModelParameters): ConfidentialRequestViewModel {
        // Each call reads both providers again, so every view model gets whatever instances those
        // providers return at that moment.
        return ConfidentialRequestViewModel(schedulers.get(), gateway, getLastKnownUserEmailUseCase.get())
    }
}
