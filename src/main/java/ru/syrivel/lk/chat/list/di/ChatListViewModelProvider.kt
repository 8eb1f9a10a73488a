/*
 * Builds a ChatListViewModel and serves as a function from OrderedParams to it. Three dependencies
 * are Provider2 wrappers whose get() is called on every build. The other six are single instances
 * passed straight through, so every view model built by one provider shares those same objects.
 */
package ru.syrivel.lk.chat.list.di

import ru.syrivel.lk.chat.list.model.ChatListViewModel
import unnamed.ChatEventBusConsumer
import unnamed.DateTimeFormatHolder
import unnamed.EventTracker
import unnamed.GatewayRepository2
import unnamed.ChatListUseCase
import unnamed.MakeSurveyShownUseCase
import unnamed.OnboardingDelegate
import unnamed.OrderedParams
import unnamed.PagedEhrDelegate
import unnamed.Provider2
import unnamed.SchedulerProvider

/**
 * Implementing the function type (OrderedParams) -> ChatListViewModel lets this class be passed
 * anywhere such a factory lambda is expected.
 */
internal class ChatListViewModelProvider(
    private val schedulerProvider: Provider2<SchedulerProvider>,
    private val dateTimeFormatHolderProvider: Provider2<DateTimeFormatHolder>,
    private val chatRepositoryProvider: Provider2<ChatListUseCase>,
    private val pagedEhrDelegate: PagedEhrDelegate,
    private val chatEventBusConsumer: ChatEventBusConsumer,
    private val surveyBlockPreferencesUseCase: GatewayRepository2,
    private val makeSurveyShownUseCase: MakeSurveyShownUseCase,
    private val eventTracker: EventTracker,
    private val onboardingDynamicDelegate: OnboardingDelegate
) : (OrderedParams) -> ChatListViewModel {

    /**
     * The params argument is never read, and each call constructs a new view model.
     */
    override fun invoke(params: OrderedParams): ChatListViewModel =
        ChatListViewModel(
            schedulerProvider.get(),
            dateTimeFormatHolderProvider.get(),
            chatRepositoryProvider.get(),
            pagedEhrDelegate,
            chatEventBusConsumer,
            surveyBlockPreferencesUseCase,
            makeSurveyShownUseCase,
            eventTracker,
            onboardingDynamicDelegate
        )
}
