package ru.syrivel.lk.feedback.di

import unnamed.AppSchedulers
import unnamed.EhrProvider
import unnamed.EventTracker
import unnamed.FeedbackViewModel
import unnamed.ScreenViewModel
import unnamed.SendFeedbackUseCase
import unnamed.SessionService
import unnamed.ViewModelParams
import unnamed.u1dlaQNr2C5cfjmOYC8tRgK8eAR

class ProvideFeedbackViewModelLambda(
    private val schedulers: u1dlaQNr2C5cfjmOYC8tRgK8eAR<AppSchedulers>,
    private val eventTracker: u1dlaQNr2C5cfjmOYC8tRgK8eAR<SessionService>,
    private val sendFeedbackUseCase: u1dlaQNr2C5cfjmOYC8tRgK8eAR<SendFeedbackUseCase>,
    private val screenViewModel: ScreenViewModel,
    private val ehrProvider: EhrProvider
) : (ViewModelParams) -> FeedbackViewModel {
    /**
     * Each provider is resolved again on every call, while screenViewModel and ehrProvider are the
     * same instances for every view model built.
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
