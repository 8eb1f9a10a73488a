package ru.syrivel.lk.chat.list.model

import java.util.concurrent.TimeUnit

import ru.syrivel.lk.domain.onboarding.dynamic.model.OnboardingDynamicScreen

import unnamed.BaseViewModel
import unnamed.ChatCell
import unnamed.ChatEventBusConsumer
import unnamed.ChatState
import unnamed.ChooseServiceActions
import unnamed.DateTimeFormatHolder
import unnamed.DelegateRequest
import unnamed.EventTracker
import unnamed.GatewayRepository2
import unnamed.ItemHolder4
import unnamed.MakeSurveyShownUseCase
import unnamed.OnboardingDelegate
import unnamed.PagedEhrDelegate
import unnamed.PatientDataProvider
import unnamed.RefreshState
import unnamed.SchedulerProvider
import unnamed.ServiceTypesLoadRequest
import unnamed.StateHolder

import kotlin.collections.emptySet

/**
 * ChooseServiceActions and PatientDataProvider calls go straight to pagedEhrDelegate, the same
 * object that pages the chats.
 */
class ChatListViewModel(
    private val schedulerProvider: SchedulerProvider,
    private val dateTimeFormatHolder: DateTimeFormatHolder,
    private val chatRepository: ItemHolder4,
    val pagedEhrDelegate: PagedEhrDelegate,
    private val chatEventBusConsumer: ChatEventBusConsumer,
    private val surveyBlockPreferencesUseCase: GatewayRepository2,
    private val makeSurveyShownUseCase: MakeSurveyShownUseCase,
    private val eventTracker: EventTracker,
    private val onboardingDynamicDelegate: OnboardingDelegate
) : BaseViewModel(), ChooseServiceActions by pagedEhrDelegate,
    PatientDataProvider by pagedEhrDelegate {

    /**
     * Holds null until a cell list is first pushed.
     */
    private val chatsSubject = StateHolder<List<ChatCell>?>(null)
    val chatsLiveData: ChatState<List<ChatCell>?> = chatsSubject.state as ChatState<List<ChatCell>?>

    private val selectedIdsSubject = StateHolder<Set<String>>(emptySet())
    val selectedIdsLiveData = selectedIdsSubject.state as ChatState<Set<String>>

    init {
        val refreshStateSubject = StateHolder(RefreshState.Companion.initial)

        pagedEhrDelegate.apply {
            register(cellsLiveData
                .toObservable()
                .flatMap(
                    ServiceTypesLoadRequest(
                        chatsSubject,
                        1
                    )
                ))

            register(refreshState.toObservable().flatMap(DelegateRequest(refreshStateSubject, 2)))

            // loadChats becomes the delegate's page source, so paging runs through this view
            // model's repository and schedulers.
            setPageLoader(this@ChatListViewModel::loadChats)
        }

        // Chat events reload the list, at most once per second
        untilCleared(
            chatEventBusConsumer.events()
                .throttleLatest(1, TimeUnit.SECONDS)
                .subscribeOn(schedulerProvider.referralSource())
                .observeOn(schedulerProvider.appointmentSource())
                .subscribe({ refresh() }, { })
        )

        // Requested once per view model, for the chats screen.
        showOnboarding()
    }

    /**
     * Pages are requested on the referralSource scheduler and delivered on appointmentSource, and
     * each chat becomes a ChatCell that shares the one date-time formatter.
     */
    private fun loadChats(page: Int) =
        chatRepository.dataSource.getChats(page)
            .subscribeOn(schedulerProvider.referralSource())
            .observeOn(schedulerProvider.appointmentSource())
            .map { chats -> chats.map { chat -> ChatCell(dateTimeFormatHolder, chat) } }

    private fun showOnboarding() {
        onboardingDynamicDelegate.handleScreen(screen = OnboardingDynamicScreen.CHATS)
    }

    override fun refresh() {
        pagedEhrDelegate.refresh()
    }


    /**
     * The delegate is disposed after the base class has done its own cleanup.
     */
    override fun onCleared() {
        super.onCleared()
        pagedEhrDelegate.dispose2()
    }

}
