package ru.syrivel.lk.home.model

import io.reactivex.BackpressureStrategy
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.internal.operators.mixed.FlowableSwitchMapCompletable
import io.reactivex.internal.operators.observable.ObservableFlatMap
import io.reactivex.internal.operators.observable.ObservableScalarXMap
import io.reactivex.internal.operators.observable.ObservableThrottleLatest
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleMap
import java.util.concurrent.TimeUnit
import ru.syrivel.lk.appointments.make.patients.model.OnboardingVersionMapper
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel
import ru.syrivel.lk.domain.common.patientType.PatientType
import unnamed.AnalyticsTracker
import unnamed.AppointmentAnalyticsEvents
import unnamed.AnalyticsEvent
import unnamed.AppointmentCrossAgeUseCase
import unnamed.AppointmentSourceProvider
import unnamed.AppointmentsUseCase
import unnamed.AttendantState
import unnamed.BaseViewModel
import unnamed.ChatEventBus
import androidx.lifecycle.LiveData
import unnamed.ChatSession
import unnamed.ErrorCallback
import unnamed.RequestMapper
import unnamed.ChatsErrorConsumer
import unnamed.ChatsRepository
import unnamed.GetNonNullMainEhrUseCase
import unnamed.CounterMapper
import unnamed.CrossAgeFilter
import unnamed.CrossAgeSubscribeConsumer
import io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged as DistinctObservable
import unnamed.EhrRepository
import unnamed.ConsumerAdapter
import unnamed.ErrorConsumer3
import io.reactivex.internal.operators.observable.ObservableEmpty as EmptyObservable
import io.reactivex.internal.operators.completable.CompletableOnErrorComplete as ErrorCompletingCompletable
import unnamed.FeatureToggleUseCase
import unnamed.FeatureToggles
import unnamed.FileResult
import io.reactivex.internal.operators.observable.ObservableFilter as FilterObservable
import io.reactivex.Flowable
import unnamed.FunctionConsumer
import io.reactivex.internal.functions.Functions
import unnamed.DispatchingConsumer4
import io.reactivex.internal.operators.observable.ObservableIgnoreElementsCompletable as IgnoreElementsCompletable
import io.reactivex.internal.operators.observable.ObservableDoOnLifecycle as LifecycleObservable
import io.reactivex.internal.operators.observable.ObservableMap as MapObservable
import unnamed.NotificationsCounterTriggerUseCase
import unnamed.NotificationsFilter
import unnamed.NotificationsUseCase
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.Observable
import unnamed.SwitchConsumer
import unnamed.DynamicOnboardingController
import unnamed.OnboardingVersionUseCase
import unnamed.PairCombiner
import unnamed.PatientRepository
import unnamed.SwitchingConsumer3
import unnamed.PatientValueZipper
import unnamed.PatientsRepository
import unnamed.PropertySelectorFunction
import io.reactivex.internal.operators.observable.ObservableFromPublisher as PublisherObservable
import io.reactivex.internal.fuseable.ScalarCallable
import io.reactivex.schedulers.Schedulers
import unnamed.SwitchConsumer2
import unnamed.ServiceHolder6
import unnamed.ActionHandler
import unnamed.SwitchingLambda
import unnamed.SessionService
import unnamed.ShowGlobalStoryConsumer
import unnamed.ShowGlobalStoryEvent
import io.reactivex.Single
import io.reactivex.internal.operators.observable.ObservableSingleSingle as SingleFromObservable
import io.reactivex.rxkotlin.Singles
import unnamed.StateHolder
import unnamed.StateHolderSetter
import unnamed.StateValueConsumer
import unnamed.StepCallbacks
import unnamed.UpdatePushTokenWorkStarter
import unnamed.UserPreferences
import unnamed.ValueFlatMapper
import unnamed.ValueHolder
import unnamed.ValueMapper

class HomeViewModel(
    val appointmentSourceProvider: AppointmentSourceProvider,
    val sessionService: SessionService,
    val googleAnalytics: AnalyticsTracker,
    serviceHolder: ServiceHolder6,
    tokenUpdater: UpdatePushTokenWorkStarter,
    val ehrRepository: EhrRepository,
    val patientRepository: PatientRepository,
    valueHolder: ValueHolder,
    getNonNullMainEhrUseCase: GetNonNullMainEhrUseCase,
    val userPreferences: UserPreferences,
    val featureTogglesUseCase: FeatureToggleUseCase,
    notificationsUseCase: NotificationsUseCase,
    notificationsCounterTrigger: NotificationsCounterTriggerUseCase,
    val appointmentsUseCase: AppointmentsUseCase,
    appointmentCrossAgeUseCase: AppointmentCrossAgeUseCase,
    val patientsRepository: PatientsRepository,
    val onboardingVersionUseCase: OnboardingVersionUseCase,
    val saveOnboardingViewVersionUseCase: ChatsRepository,
    val chatEventBusProducer: ChatEventBus,
    val chatsUpdater: ChatSession,
    val showGlobalStoryConsumer: ShowGlobalStoryConsumer,
    val onboardingDynamicDelegate: DynamicOnboardingController,
) : BaseViewModel(), StepCallbacks {

    // Holders for states
    val showGlobalStoryHolder: StateHolder<ShowGlobalStoryEvent> = StateHolder(null)
    val globalStoryTransition: LiveData<ShowGlobalStoryEvent> = showGlobalStoryHolder.state
    val resultStateHolder: StateHolder<AttendantState> = StateHolder(null)
    val fileDownloadResult: StateHolder<FileResult> = StateHolder(null)
    val fingerprintSuggestionEvent: StateHolder<Unit> = StateHolder(null)
    val moreTabBadgeCount: StateHolder<Long> = StateHolder(null)
    val chatsAvailable: StateHolder<Boolean> = StateHolder(null)

    init {
        tokenUpdater.enqueueTokenUpdate(null)

        val serviceSource = serviceHolder.service
        // With DROP, service updates that arrive while downstream has no outstanding demand are
        // discarded, not buffered.
        val serviceFlowable = serviceSource.events.toFlowable(BackpressureStrategy.DROP)
        val serviceUpdates = PublisherObservable(serviceFlowable)
        val serviceMapper = SwitchingLambda(0, serviceSource)
        // Work is subscribed on the referral source, while results are delivered on the
        // appointment source, where the consumers run.
        val serviceObservable = MapObservable(serviceUpdates, serviceMapper)
            .subscribeOn(appointmentSourceProvider.referralSource)
            .observeOn(appointmentSourceProvider.appointmentSource)
        val serviceUpdateConsumer = ActionHandler(4, this)
        val serviceErrorConsumer = SwitchConsumer2(9, this)
        val emptyAction = Functions.EMPTY_ACTION
        val serviceObserver = LambdaObserver(serviceUpdateConsumer, serviceErrorConsumer, emptyAction, Functions.emptyConsumer())
        serviceObservable.subscribe(serviceObserver)
        // Each subscription is registered with untilCleared so it is disposed together with the
        // view model.
        serviceObserver.untilCleared()

        val ehrsObservable = ehrRepository
            .getEhrs()
            .subscribeOn(appointmentSourceProvider.referralSource)
        val ehrsObserver = LambdaObserver(ConsumerAdapter(7, this), ErrorConsumer3(3), emptyAction, Functions.emptyConsumer())
        ehrsObservable.subscribe(ehrsObserver)
        ehrsObserver.untilCleared()

        // take(1) turns each stream into a single value, so later patient or value emissions are
        // ignored.
        val patientSingle = SingleFromObservable(patientRepository.provide().take(1L), null)
        val valueSingle = SingleFromObservable(valueHolder.repository.provide().take(1L), null)
        val mappedValue = SingleMap(valueSingle, ValueMapper(1))
        val valueFlatMapper = ValueFlatMapper(6, valueHolder)
        val patientValue = Single
            .zip(
                patientSingle,
                SingleFlatMap(mappedValue, valueFlatMapper),
                PatientValueZipper()
            )
            .subscribeOn(appointmentSourceProvider.referralSource)
        val computation = Schedulers.computation()
        // Delivery of the zipped result is delayed by 200 ms on the computation scheduler; with
        // delayError false, an error is passed on immediately, not after the delay.
        val delayedPatientValue = patientValue.delay(200L, TimeUnit.MILLISECONDS, computation, false)
        val patientValueObserver = ConsumerSingleObserver(
            SwitchingConsumer3(5, this),
            ErrorConsumer3(1)
        )
        delayedPatientValue.subscribe(patientValueObserver)
        patientValueObserver.untilCleared()

        // The onboarding version and feature toggles are fetched only after the main EHR arrives,
        // so onboarding never starts without a session id.
        val onEhrLoaded: (EhrModel) -> Unit = { mainEhrModel ->
            sessionService.setSessionId(mainEhrModel.ehrId.value)
            val yearsOld = mainEhrModel.yearsOld
            googleAnalytics.trackAction("user_age", yearsOld.toString())
            googleAnalytics.trackAction("user_ehr_id", mainEhrModel.ehrId.toString())
            mainEhrModel.gender?.let { gender ->
                googleAnalytics.trackAction("user_gender", gender.name)
            }
            if (mainEhrModel.patientTypeId == PatientType.ADULT) {
                // This event is sent only for the ADULT patient type.
                googleAnalytics.trackEvent(AppointmentAnalyticsEvents.is18OrMoreEvent)
            }
            val versionSingle = onboardingVersionUseCase.versionSource.getVersion()
            val versionMapper = OnboardingVersionMapper(3, onboardingVersionUseCase)
            val onboardingSingle = Singles
                .zip(
                    SingleMap(versionSingle, versionMapper),
                    featureTogglesUseCase.fetchToggles()
                )
                .subscribeOn(appointmentSourceProvider.referralSource)
            val onboardingObserver = ConsumerSingleObserver(SwitchConsumer(7, this), ErrorConsumer3(1))
            onboardingSingle.subscribe(onboardingObserver)
            onboardingObserver.untilCleared()
        }
        val mainEhrSingle = getNonNullMainEhrUseCase.repository
            .getMainEhr()
            .subscribeOn(appointmentSourceProvider.referralSource)
        val mainEhrObserver = ConsumerSingleObserver(FunctionConsumer(onEhrLoaded), ErrorConsumer3(1))
        mainEhrSingle.subscribe(mainEhrObserver)
        mainEhrObserver.untilCleared()

        val notificationsTrigger = notificationsCounterTrigger.source.provide()
        val filteredNotifications = FilterObservable(notificationsTrigger, NotificationsFilter())
        val distinctNotifications = DistinctObservable(filteredNotifications, Functions.identity(), ObjectHelper.equalsPredicate())
        val chatsObservable = notificationsCounterTrigger.chats.source.observe()
        val sources = Observable.fromArray(
            distinctNotifications,
            ObservableThrottleLatest(chatsObservable, TimeUnit.SECONDS, computation)
        )
        // Merges both sources: a scalar source is mapped directly, otherwise flattened
        val identity = Functions.identity<Any>()
        val bufferSize = Flowable.bufferSize()
        // The maximum concurrency of 2 matches the two sources being merged, so both stay
        // subscribed at once.
        ObjectHelper.verifyPositive(2, "maxConcurrency")
        ObjectHelper.verifyPositive(bufferSize, "bufferSize")
        // The shortcut applies only when the source array is itself a scalar: a null item yields
        // an empty stream, and any other item is mapped through identity without building a full
        // flat-map.
        val merged = if (sources is ScalarCallable<*>) {
            val item = sources.call()
            if (item == null) {
                EmptyObservable.INSTANCE
            } else {
                ObservableScalarXMap.scalarXMap(item, identity)
            }
        } else {
            ObservableFlatMap(sources, identity, false, 2, bufferSize)
        }
        val mergedFlowable = merged
            .observeOn(appointmentSourceProvider.referralSource)
            .toFlowable(BackpressureStrategy.LATEST)
        // Switch-mapping disposes the previous completable whenever a newer notification or chat
        // item arrives, so only the latest one runs to completion.
        FlowableSwitchMapCompletable(mergedFlowable, RequestMapper(5, this), false)
            .doOnError(ChatsErrorConsumer(0))
            .subscribeOn(appointmentSourceProvider.referralSource)
            .subscribe()
            .untilCleared()

        val unreadCount = notificationsUseCase.counter.observeCount()
        val notificationEvents = notificationsUseCase.events.provide()
        // The counter updates only after both the unread count and the notification events have
        // emitted at least once. After that, any change in either source produces a new pair.
        val combined = Observable.combineLatest(unreadCount, notificationEvents, PairCombiner.INSTANCE)
        // retry resubscribes on every error, so the counter stream does not end after a failure.
        val counterRetry = MapObservable(combined, CounterMapper(2)).retry()
        DistinctObservable(counterRetry, Functions.identity(), ObjectHelper.equalsPredicate())
            .subscribeOn(appointmentSourceProvider.referralSource)
            .subscribe(StateHolderSetter(moreTabBadgeCount, 0))
            .untilCleared()

        val crossAgeRetry = FilterObservable(appointmentCrossAgeUseCase.source.provide(), CrossAgeFilter()).retry()
        val crossAgeSubscribeConsumer = CrossAgeSubscribeConsumer(3, appointmentCrossAgeUseCase)
        // The consumer runs when the filtered source is subscribed. The empty action means nothing
        // extra happens on disposal.
        val crossAgeLifecycle = LifecycleObservable(crossAgeRetry, crossAgeSubscribeConsumer, emptyAction)
        // Errors are logged by ErrorConsumer3 before they reach the wrapping completable.
        val crossAgeCompletable = IgnoreElementsCompletable(crossAgeLifecycle).doOnError(ErrorConsumer3(1))
        ErrorCompletingCompletable(crossAgeCompletable, Functions.alwaysTrue())
            .subscribeOn(appointmentSourceProvider.referralSource)
            .subscribe()
            .untilCleared()

        val toggles = featureTogglesUseCase.fetchToggles()
        val showChatsSelector = PropertySelectorFunction(3, FeatureToggles::showChats)
        // Only the showChats flag is taken from the toggles. It is written to booleanHolder on the
        // appointment source.
        val showChatsSingle = SingleMap(toggles, showChatsSelector)
            .subscribeOn(appointmentSourceProvider.referralSource)
            .observeOn(appointmentSourceProvider.appointmentSource)
        val chatStateObserver = ConsumerSingleObserver(
            StateValueConsumer(4, chatsAvailable),
            ErrorConsumer3(1)
        )
        showChatsSingle.subscribe(chatStateObserver)
        chatStateObserver.untilCleared()

        val storyObservable = showGlobalStoryConsumer
            .provide()
            .observeOn(appointmentSourceProvider.referralSource)
        val storyObserver = LambdaObserver(DispatchingConsumer4(12, this), ErrorConsumer3(4), emptyAction, Functions.emptyConsumer())
        storyObservable.subscribe(storyObserver)
        storyObserver.untilCleared()
    }

    override fun onPrimaryAction() {
        // The bus's onResult is passed as the callback, so chat state changes go to the chat event bus.
        chatsUpdater.setState(ChatEventForwarder(chatEventBusProducer::onResult))
    }

    override fun onSecondaryAction() {
        chatsUpdater.stop()
    }

    override fun onCleared() {
        super.onCleared()
        // chatsUpdater is not tied to untilCleared, so it is destroyed explicitly after the base
        // cleanup.
        chatsUpdater.destroy()
    }

    /** What the chats updater reports goes on to the chat event bus. */
    fun interface ChatEventForwarder : ErrorCallback
}
