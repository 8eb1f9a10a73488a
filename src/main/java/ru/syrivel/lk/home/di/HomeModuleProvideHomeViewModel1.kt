package ru.syrivel.lk.home.di

import kotlin.jvm.internal.Lambda

import ru.syrivel.lk.home.model.HomeViewModel

import unnamed.AnalyticsTracker
import unnamed.AppointmentSourceProvider
import unnamed.ChatEventBus
import unnamed.ChatSession
import unnamed.DataHolder5
import unnamed.DynamicOnboardingController
import unnamed.FeatureTogglesHolder
import unnamed.GetNonNullMainEhrUseCase
import unnamed.IsOnboardingCompletedUseCase
import unnamed.LoadEhrNotificationsCountUseCase
import unnamed.NotificationsCounterTriggerUseCase
import unnamed.Provider3
import unnamed.PushStateObserver
import unnamed.ResultProvider
import unnamed.SelectedEhrSummaryNotificationsCountUseCase
import unnamed.SelectedEhrSwitchUseCase
import unnamed.ObserveDownloadUseCase
import unnamed.SessionService
import unnamed.SetOnboardingCompletedUseCase
import unnamed.UpdatePushTokenWorkStarter
import unnamed.ShouldSuggestToSetupFingerprintUseCase
import unnamed.ShowGlobalStoryConsumer
import unnamed.ViewModelHolder2

/** Factory that resolves the provided dependencies and builds the [HomeViewModel]. */
internal class HomeModuleProvideHomeViewModel1(private val schedulers: Provider3<AppointmentSourceProvider>, private val eventTracker: Provider3<SessionService>, private val pushStateObserver: Provider3<PushStateObserver>, private val observeDownloadUseCase: Provider3<ObserveDownloadUseCase>, private val updatePushTokenWorkStarter: Provider3<UpdatePushTokenWorkStarter>, private val fingerprintAvailabilityObserver: Provider3<ResultProvider>, private val shouldSuggestToSetupFingerprintUseCase: Provider3<ShouldSuggestToSetupFingerprintUseCase>, private val getRegisteredViaAppUseCase: Provider3<ViewModelHolder2>, private val loadEhrNotificationsCountUseCase: Provider3<LoadEhrNotificationsCountUseCase>, private val observeNotificationsCounterLoadingTriggerUseCase: Provider3<NotificationsCounterTriggerUseCase>, private val observeSelectedEhrSummaryNotificationsCountUseCase: Provider3<SelectedEhrSummaryNotificationsCountUseCase>, private val observeSelectedEhrSwitchUseCase: Provider3<SelectedEhrSwitchUseCase>, private val setOnboardingCompletedUseCase: Provider3<SetOnboardingCompletedUseCase>, private val isOnboardingCompletedUseCase: Provider3<IsOnboardingCompletedUseCase>, private val analytics: AnalyticsTracker, private val getNonNullMainEhrUseCase: GetNonNullMainEhrUseCase, private val featureToggles: FeatureTogglesHolder, private val saveOnboardingViewVersionUseCase: DataHolder5, private val chatEventBusProducer: ChatEventBus, private val chatsUpdater: ChatSession, private val showGlobalStoryConsumer: ShowGlobalStoryConsumer, private val onboarding: DynamicOnboardingController) : Lambda<HomeViewModel>(1), (Any?) -> HomeViewModel {
    /**
     * The argument (the view model's OrderedParams) is ignored. The fourteen Provider-wrapped dependencies are
     * resolved with get() on every call, so each HomeViewModel receives whatever those providers
     * return at that moment. The other eight (analytics through onboarding) are captured once and
     * passed unchanged to every view model built here. Arguments follow HomeViewModel's parameter
     * order, not this class's field order, so keep this list aligned with HomeViewModel when
     * either signature changes.
     */
    override fun invoke(it: Any?): HomeViewModel = HomeViewModel(
        schedulers.get(),
        eventTracker.get(),
        pushStateObserver.get(),
        observeDownloadUseCase.get(),
        updatePushTokenWorkStarter.get(),
        fingerprintAvailabilityObserver.get(),
        shouldSuggestToSetupFingerprintUseCase.get(),
        getNonNullMainEhrUseCase,
        getRegisteredViaAppUseCase.get(),
        loadEhrNotificationsCountUseCase.get(),
        observeNotificationsCounterLoadingTriggerUseCase.get(),
        observeSelectedEhrSummaryNotificationsCountUseCase.get(),
        observeSelectedEhrSwitchUseCase.get(),
        setOnboardingCompletedUseCase.get(),
        analytics,
        featureToggles,
        isOnboardingCompletedUseCase.get(),
        saveOnboardingViewVersionUseCase,
        chatEventBusProducer,
        chatsUpdater,
        showGlobalStoryConsumer,
        onboarding
    )
}
