/*
 * Builds a FeedbackViewModel as a function of ViewModelParams. The scheduler, session service and
 * use case come from Providers on each call, while screenViewModel and ehrProvider are the same
 * instances for every model built.
 */
package ru.syrivel.lk.feedback.di

import unnamed.AppSchedulers
import unnamed.EhrProvider
import unnamed.EventTracker
import unnamed.FeedbackViewModel
import unnamed.ScreenViewModel
import unnamed.SendFeedbackUseCase
import unnamed.SessionService
import unnamed.ViewModelParams
import javax.inject.Provider

class ProvideFeedbackViewModelLambda(
    private val schedulers: Provider<AppSchedulers>,
    private val eventTracker: Provider<SessionService>,
    private val sendFeedbackUseCase: Provider<SendFeedbackUseCase>,
    private val screenViewModel: ScreenViewModel,
    private val ehrProvider: EhrProvider
) : (ViewModelParams) -> FeedbackViewModel {
    /**
     * The params argument is not passed to the model. Each call resolves the Providers again, so
     * the lifetime of those dependencies depends on how they are provided.
     */
    override fun invoke(params: ViewModelParams): FeedbackViewModel {
        return FeedbackViewModel(
            schedulers.get(),
            eventTracker.get(),
            sendFeedbackUseCase.get(),
            screenViewModel,
            ehrProvider
        )
    }
}
