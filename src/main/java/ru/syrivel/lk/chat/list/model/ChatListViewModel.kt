/*
 * Drives the chat list screen by wiring a paged delegate to observable state. In init, the
 * delegate's cells are relayed into chatsSubject and its refresh state into a local holder.
 * loadChats is installed as the page loader before the first refresh, and chat bus events then
 * trigger further refreshes. ChooseServiceActions and PatientDataProvider calls are forwarded to
 * the same delegate, which is disposed in onCleared.
 */
package ru.syrivel.lk.chat.list.model

import java.util.concurrent.TimeUnit

import androidx.lifecycle.LiveData

import io.reactivex.Single

import ru.syrivel.lk.domain.onboarding.dynamic.model.OnboardingDynamicScreen

import unnamed.BaseViewModel
import unnamed.ChatEventBusConsumer
import unnamed.DispatchFunction2
import unnamed.ChatPageResult
import unnamed.ChooseServiceActions
import unnamed.DateTimeFormatHolder
import unnamed.Countable
import unnamed.EventTracker
import unnamed.GatewayRepository2
import unnamed.ChatListUseCase
import unnamed.MakeSurveyShownUseCase
import unnamed.OnboardingDelegate
import unnamed.PagedEhrDelegate
import unnamed.PatientDataProvider
import unnamed.SchedulerProvider
import unnamed.ScreenState8
import unnamed.StateHolder
import unnamed.SummaryItemKind

import kotlin.collections.emptySet

class ChatListViewModel(
    val schedulerProvider: SchedulerProvider,
    private val dateTimeFormatHolder: DateTimeFormatHolder,
    val chatListUseCase: ChatListUseCase,
    val pagedEhrDelegate: PagedEhrDelegate,
    private val chatEventBusConsumer: ChatEventBusConsumer,
    val surveyBlockPreferencesUseCase: GatewayRepository2,
    val makeSurveyShownUseCase: MakeSurveyShownUseCase,
    val eventTracker: EventTracker,
    val onboardingDynamicDelegate: OnboardingDelegate
) : BaseViewModel(), ChooseServiceActions by pagedEhrDelegate,
    PatientDataProvider by pagedEhrDelegate {

    /**
     * Holds null until the cells subscription made in init pushes a value, and chatsLiveData is
     * its read side.
     */
    val chatsSubject = StateHolder<List<Countable>?>(null)
    val chatsLiveData: LiveData<List<Countable>?> = chatsSubject.state

    /**
     * Starts as an empty set, and selectedIdsLiveData exposes it to observers.
     */
    val selectedIdsSubject = StateHolder<Set<String>>(emptySet())
    val selectedIdsLiveData: LiveData<Set<String>> = selectedIdsSubject.state

    init {
        // This local holder starts at SummaryItemKind.Primary and afterwards receives whatever the
        // delegate reports as its refresh state.
        val refreshStateSubject = StateHolder<SummaryItemKind>(SummaryItemKind.Primary)

        pagedEhrDelegate.apply {
            // Every cell list the delegate emits is pushed into chatsSubject's relay, and the
            // subscription is handed to register.
            register(cellsLiveData.subscribe(chatsSubject.relay))

            register(refreshState.subscribe(refreshStateSubject.relay))

            // Each page number the delegate requests is turned into a loadChats call.
            setPageLoader(this@ChatListViewModel::loadChats)
        }
        // The delegate stays idle until a refresh: the first page is requested here, once the loader is set.
        refresh()

        // Chat events reload the list, at most once per second
        untilCleared(
            chatEventBusConsumer.getEvents()
                .throttleLatest(1, TimeUnit.SECONDS)
                .subscribeOn(schedulerProvider.referralSource)
                .observeOn(schedulerProvider.appointmentSource)
                .subscribe({ refresh() }, { })
        )

        // Runs once per view model, after the list subscriptions and the first refresh are in
        // place.
        showOnboarding()
    }

    /**
     * Pages are requested on the referralSource scheduler and delivered on appointmentSource, and
     * each chat becomes a ChatDoctorCell (DispatchFunction2 kind 1).
     */
    @Suppress("UNCHECKED_CAST")
    private fun loadChats(page: Int): Single<ScreenState8> =
        (chatListUseCase.item.fetchRecordInfo(page) as Single<ChatPageResult>)
            .subscribeOn(schedulerProvider.referralSource)
            .observeOn(schedulerProvider.appointmentSource)
            .map(DispatchFunction2(1, this) as io.reactivex.functions.Function<ChatPageResult, ScreenState8>)

    /**
     * Asks the onboarding delegate to handle the CHATS screen.
     */
    private fun showOnboarding() {
        onboardingDynamicDelegate.handleScreen(screen = OnboardingDynamicScreen.CHATS)
    }

    /**
     * Both init and the throttled chat-event stream call this, so every reload goes through the
     * delegate's refresh.
     */
    fun refresh() {
        pagedEhrDelegate.refresh()
    }


    /**
     * The base cleanup runs first, and then the delegate is released through dispose2.
     */
    override fun onCleared() {
        super.onCleared()
        pagedEhrDelegate.dispose2()
    }

}
