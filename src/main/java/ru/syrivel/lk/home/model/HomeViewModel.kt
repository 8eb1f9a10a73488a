/*
 * Sets up the home screen's view model, which starts all of its background subscriptions from its
 * initializer and publishes the results through state holders. The subscriptions cover download
 * events, push state, a delayed fingerprint suggestion, main EHR analytics followed by an
 * onboarding check, a merged notifications and chats trigger, the badge counter, the cross-age
 * switch, the chats toggle and global stories. Most work subscribes on the referralSource
 * scheduler, and some results move to appointmentSource before they reach consumers built with
 * `this`. Each resulting observer or disposable is handed to untilCleared. The StepCallbacks
 * overrides start and stop chatsUpdater, and onCleared destroys it.
 */
package ru.syrivel.lk.home.model

import androidx.lifecycle.LiveData
import io.reactivex.BackpressureStrategy
import io.reactivex.CompletableSource
import unnamed.Flowable
import unnamed.Observable
import unnamed.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import unnamed.Functions
import io.reactivex.internal.functions.ObjectHelper
import unnamed.ScalarCallable
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.observers.LambdaObserver
import unnamed.ErrorCompletingCompletable
import io.reactivex.internal.operators.mixed.FlowableSwitchMapCompletable
import unnamed.DistinctObservable
import unnamed.EmptyObservable
import io.reactivex.internal.operators.observable.ObservableFlatMap
import unnamed.PublisherObservable
import unnamed.IgnoreElementsCompletable
import unnamed.MapObservable
import io.reactivex.internal.operators.observable.ObservableScalarXMap
import io.reactivex.internal.operators.observable.ObservableSingleSingle as SingleFromObservable
import io.reactivex.internal.operators.observable.ObservableThrottleLatest
import io.reactivex.internal.operators.single.SingleMap
import unnamed.Singles
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel
import ru.syrivel.lk.domain.common.patientType.PatientType
import unnamed.ActionHandler3
import unnamed.AnalyticsTracker
import unnamed.AppointmentAnalyticsEvents
import unnamed.AppointmentSourceProvider
import unnamed.BaseViewModel
import unnamed.ConsumerAdapter
import unnamed.ChatEventBus
import unnamed.ChatSession
import unnamed.DataHolder5
import unnamed.DispatchingConsumer4
import unnamed.DynamicOnboardingController
import unnamed.ErrorCallback
import unnamed.ErrorConsumer3
import unnamed.FeatureToggleUseCase
import unnamed.FeatureToggles
import unnamed.FileResult
import unnamed.FunctionConsumer
import unnamed.GetNonNullMainEhrUseCase
import unnamed.IsOnboardingCompletedUseCase
import unnamed.LoadEhrNotificationsCountUseCase
import unnamed.NotificationsCounterTriggerUseCase
import unnamed.OnboardingEvent
import unnamed.SetOnboardingCompletedUseCase
import unnamed.PushStateObserver
import unnamed.RequestMapper
import unnamed.ResultProvider
import unnamed.SelectedEhrSummaryNotificationsCountUseCase
import unnamed.SelectedEhrSwitchUseCase
import unnamed.ObserveDownloadUseCase
import unnamed.SessionService
import unnamed.ShowGlobalStoryEvent
import unnamed.StateHolder
import unnamed.StepCallbacks
import unnamed.SwitchConsumer
import unnamed.SwitchConsumer2
import unnamed.SwitchingConsumer3
import unnamed.SwitchingLambda
import unnamed.UpdatePushTokenWorkStarter
import unnamed.ShouldSuggestToSetupFingerprintUseCase
import unnamed.ShowGlobalStoryConsumer
import unnamed.ViewModelHolder2

/**
 * Plain constructor parameters can be reached only during init and property setup. Those declared
 * val stay readable afterwards, as sessionService and googleAnalytics are inside the EHR callback.
 */
class HomeViewModel(
    val appointmentSourceProvider: AppointmentSourceProvider,
    val sessionService: SessionService,
    pushStateObserver: PushStateObserver,
    serviceHolder: ObserveDownloadUseCase,
    tokenUpdater: UpdatePushTokenWorkStarter,
    fingerprintAvailabilityObserver: ResultProvider,
    shouldSuggestToSetupFingerprintUseCase: ShouldSuggestToSetupFingerprintUseCase,
    getNonNullMainEhrUseCase: GetNonNullMainEhrUseCase,
    val getRegisteredViaAppUseCase: ViewModelHolder2,
    val loadEhrNotificationsCountUseCase: LoadEhrNotificationsCountUseCase,
    notificationsCounterTrigger: NotificationsCounterTriggerUseCase,
    notificationsUseCase: SelectedEhrSummaryNotificationsCountUseCase,
    appointmentCrossAgeUseCase: SelectedEhrSwitchUseCase,
    val setOnboardingCompletedUseCase: SetOnboardingCompletedUseCase,
    val googleAnalytics: AnalyticsTracker,
    val featureTogglesUseCase: FeatureToggleUseCase,
    val isOnboardingCompletedUseCase: IsOnboardingCompletedUseCase,
    val saveOnboardingViewVersionUseCase: DataHolder5,
    val chatEventBusProducer: ChatEventBus,
    val chatsUpdater: ChatSession,
    val showGlobalStoryConsumer: ShowGlobalStoryConsumer,
    val onboardingDynamicDelegate: DynamicOnboardingController,
) : BaseViewModel(), StepCallbacks {

    // Holders for states
    val showGlobalStoryHolder: StateHolder<ShowGlobalStoryEvent> = StateHolder(null)
    /**
     * Exposes the story holder's state as read-only LiveData, so observers cannot write to it.
     */
    val globalStoryTransition: LiveData<ShowGlobalStoryEvent> = showGlobalStoryHolder.state
    /**
     * Each holder starts from null. moreTabBadgeCount is filled by the counter subscription in
     * init, and chatsAvailable by the showChats toggle.
     */
    val fileDownloadResult: StateHolder<FileResult> = StateHolder(null)
    val fingerprintSuggestionEvent: StateHolder<Unit> = StateHolder(null)
    val moreTabBadgeCount: StateHolder<Long> = StateHolder(null)
    val chatsAvailable: StateHolder<Boolean> = StateHolder(null)
    val onboardingEvent: StateHolder<OnboardingEvent> = StateHolder(null)

    init {
        // Queues a push-token update as soon as the view model exists, passing null as the
        // argument.
        tokenUpdater.enqueueTokenUpdate(null)

        val serviceSource = serviceHolder.service
        // With DROP, events that arrive while there is no outstanding downstream request are
        // discarded rather than buffered.
        val serviceFlowable = serviceSource.events.toFlowable(BackpressureStrategy.DROP)
        val serviceUpdates = PublisherObservable(serviceFlowable)
        val serviceMapper = SwitchingLambda(0, serviceSource)
        // Subscription happens on referralSource, while mapped values are delivered on
        // appointmentSource before ActionHandler3 receives them.
        val serviceObservable = MapObservable(serviceUpdates, serviceMapper)
            .subscribeOn(appointmentSourceProvider.referralSource)
            .observeOn(appointmentSourceProvider.appointmentSource)
        val serviceUpdateConsumer = ActionHandler3(4, this)
        val serviceErrorConsumer = SwitchConsumer2(9, this)
        val emptyAction = Functions.EMPTY_ACTION
        // Completion is ignored through the empty action, and the empty consumer does nothing on
        // subscribe.
        val serviceObserver = LambdaObserver(Consumer<Any>(serviceUpdateConsumer::accept), serviceErrorConsumer, emptyAction, Functions.emptyConsumer())
        serviceObservable.subscribe(serviceObserver)
        serviceObserver.untilCleared()

        val ehrsObservable = pushStateObserver
            .observe()
            .subscribeOn(appointmentSourceProvider.referralSource)
        // Push-state values go to ConsumerAdapter and errors to ErrorConsumer3(3). No observeOn is
        // applied, so values arrive on whatever thread the source emits from.
        val ehrsObserver = LambdaObserver(ConsumerAdapter(7, this), ErrorConsumer3(3), emptyAction, Functions.emptyConsumer())
        ehrsObservable.subscribe(ehrsObserver)
        ehrsObserver.untilCleared()

        // take(1) limits the provider to its first value. With a null default, an empty source
        // makes this Single fail with NoSuchElementException instead of emitting.
        val patientSingle = SingleFromObservable<Boolean>(fingerprintAvailabilityObserver.provide().take(1L), null)
        // The zipped result is true only when both inputs are true; for example, available=true
        // and shouldSuggest=false yields false. An error from either side fails the whole Single.
        val patientValue = Single
            .zip(
                patientSingle,
                shouldSuggestToSetupFingerprintUseCase.invoke(),
                BiFunction<Boolean, Boolean, Boolean> { available, shouldSuggest -> available && shouldSuggest }
            )
            .subscribeOn(appointmentSourceProvider.referralSource)
        val computation = Schedulers.computation()
        // A successful result reaches SwitchingConsumer3 200 ms later on the computation
        // scheduler. Because delayError is false, an error is passed on without that delay.
        val delayedPatientValue = patientValue.delay(200L, TimeUnit.MILLISECONDS, computation, false)
        val patientValueObserver = ConsumerSingleObserver(
            SwitchingConsumer3(5, this),
            ErrorConsumer3(1)
        )
        delayedPatientValue.subscribe(patientValueObserver)
        patientValueObserver.untilCleared()

        // Runs once for the main EHR. The session id takes ehrId.value, while the analytics value
        // uses ehrId.toString(), which may differ. Gender is reported only when it is non-null.
        val onEhrLoaded: (EhrModel) -> Unit = { mainEhrModel ->
            sessionService.setSessionId(mainEhrModel.ehrId.value)
            val yearsOld = mainEhrModel.yearsOld
            googleAnalytics.trackAction("user_age", yearsOld.toString())
            googleAnalytics.trackAction("user_ehr_id", mainEhrModel.ehrId.toString())
            mainEhrModel.gender?.let { gender ->
                googleAnalytics.trackAction("user_gender", gender.name)
            }
            if (mainEhrModel.patientTypeId == PatientType.ADULT) {
                // Sent only for the ADULT patient type. The onboarding check below runs for every
                // patient type.
                googleAnalytics.trackEvent(AppointmentAnalyticsEvents.is18OrMoreEvent)
            }
            val onboardingSingle = Singles
                .zip(
                    isOnboardingCompletedUseCase.invoke(),
                    featureTogglesUseCase.fetchToggles()
                )
                .subscribeOn(appointmentSourceProvider.referralSource)
            val onboardingObserver = ConsumerSingleObserver(SwitchConsumer(7, this), ErrorConsumer3(1))
            onboardingSingle.subscribe(onboardingObserver)
            onboardingObserver.untilCleared()
        }
        // getMainEhr is a Single, so onEhrLoaded and the onboarding zip inside it run at most once
        // per view model.
        val mainEhrSingle = getNonNullMainEhrUseCase.repository
            .getMainEhr()
            .subscribeOn(appointmentSourceProvider.referralSource)
        val mainEhrObserver = ConsumerSingleObserver(FunctionConsumer(onEhrLoaded), ErrorConsumer3(1))
        mainEhrSingle.subscribe(mainEhrObserver)
        mainEhrObserver.untilCleared()

        val notificationsTrigger = notificationsCounterTrigger.source.observeEhrIds()
        // Drops repeated EHR id emissions, with each value used as its own key and compared by
        // equals.
        val distinctNotifications = DistinctObservable(notificationsTrigger, Functions.identity(), ObjectHelper.equalsPredicate())
        // Throttled below with emitLast set to true. The first item passes at once, and later
        // items inside the window collapse to the newest one, which is emitted when the window
        // ends. For example, items at 0, 0.3 and 0.7 s produce 0 immediately and 0.7 at 1 s.
        val chatsObservable = notificationsCounterTrigger.value.value.asObservable()
        // The throttle window was lost; 1 second is the plainest value for a TimeUnit.SECONDS window.
        val sources = Observable.fromArray<Observable<out Any>>(
            distinctNotifications,
            ObservableThrottleLatest(chatsObservable, 1L, TimeUnit.SECONDS, computation, true)
        )
        // Merges both sources: a scalar source is mapped directly, otherwise flattened
        val identity = Functions.identity<Observable<out Any>>()
        val bufferSize = Flowable.bufferSize()
        // A maxConcurrency of 2 lets both sources be subscribed at the same time. Each check
        // throws IllegalArgumentException when the value is not positive.
        ObjectHelper.verifyPositive(2, "maxConcurrency")
        ObjectHelper.verifyPositive(bufferSize, "bufferSize")
        val merged = if (sources is ScalarCallable<*>) {
            val item = sources.call() as Observable<out Any>?
            if (item == null) {
                EmptyObservable.INSTANCE
            } else {
                ObservableScalarXMap.scalarXMap(item, identity)
            }
        } else {
            // The false flag means the first error from either source ends the merge without
            // waiting for the other.
            ObservableFlatMap(sources, identity, false, 2, bufferSize)
        }
        val mergedFlowable = merged
            .observeOn(appointmentSourceProvider.referralSource)
            .toFlowable(BackpressureStrategy.LATEST)
        // Each new trigger disposes the completable started for the previous one and begins a
        // fresh one from RequestMapper. Because delayErrors is false, an inner or outer error
        // terminates the chain, and ErrorConsumer3(1) sees it first.
        FlowableSwitchMapCompletable(mergedFlowable, RequestMapper(5, this) as io.reactivex.functions.Function<Any, CompletableSource>, false)
            .doOnError(ErrorConsumer3(1))
            .subscribeOn(appointmentSourceProvider.referralSource)
            .subscribe()
            .untilCleared()

        // retry() resubscribes without limit on any error, so the counter stream never ends
        // through failure.
        val counterRetry = notificationsUseCase.invoke().retry()
        // The badge count is set only when the new value differs by equals from the previous one.
        DistinctObservable(counterRetry, Functions.identity(), ObjectHelper.equalsPredicate())
            .subscribeOn(appointmentSourceProvider.referralSource)
            .subscribe { moreTabBadgeCount.setValue(it) }
            .untilCleared()

        val crossAgeRetry = appointmentCrossAgeUseCase.invoke().retry()
        // Errors are logged by ErrorConsumer3 before they reach the wrapping completable.
        val crossAgeCompletable = IgnoreElementsCompletable(crossAgeRetry).doOnError(ErrorConsumer3(1))
        // The predicate accepts every error, so any error that reaches this wrapper is handled by
        // the wrapper itself instead of by subscribe().
        ErrorCompletingCompletable(crossAgeCompletable, Functions.alwaysTrue())
            .subscribeOn(appointmentSourceProvider.referralSource)
            .subscribe()
            .untilCleared()

        val toggles = featureTogglesUseCase.fetchToggles()
        // Reduces the fetched toggles to their showChats flag, which is delivered on
        // appointmentSource into chatsAvailable.
        val showChatsSelector = io.reactivex.functions.Function<FeatureToggles, Boolean> { it.showChats }
        val showChatsSingle = SingleMap(toggles, showChatsSelector)
            .subscribeOn(appointmentSourceProvider.referralSource)
            .observeOn(appointmentSourceProvider.appointmentSource)
        val chatStateObserver = ConsumerSingleObserver(
            Consumer<Boolean> { chatsAvailable.setValue(it) },
            ErrorConsumer3(1)
        )
        showChatsSingle.subscribe(chatStateObserver)
        chatStateObserver.untilCleared()

        // observeOn only moves delivery to referralSource. The provider is still subscribed on the
        // calling thread.
        val storyObservable = showGlobalStoryConsumer
            .provide()
            .observeOn(appointmentSourceProvider.referralSource)
        val storyObserver = LambdaObserver(DispatchingConsumer4(12, this), ErrorConsumer3(4), emptyAction, Functions.emptyConsumer())
        storyObservable.subscribe(storyObserver)
        storyObserver.untilCleared()
    }

    /**
     * Overrides StepCallbacks. The primary action hands chatsUpdater a new forwarder each time it
     * is called.
     */
    override fun onPrimaryAction() {
        // The bus's onResult is passed as the callback, so chat state changes go to the chat event bus.
        chatsUpdater.setState(ChatEventForwarder(chatEventBusProducer::onResult))
    }

    /**
     * The secondary action stops chatsUpdater without destroying it, so a later primary action can
     * set a new state.
     */
    override fun onSecondaryAction() {
        chatsUpdater.stop()
    }

    override fun onCleared() {
        super.onCleared()
        // chatsUpdater is destroyed after the base class has run its own clearing.
        chatsUpdater.destroy()
    }

    /** What the chats updater reports goes on to the chat event bus. */
    fun interface ChatEventForwarder : ErrorCallback
}
