/*
 * Builds or fetches the home screen's HomeViewModel for a fragment, acting as a provider whose
 * get() does all the work. The constructor only stores twenty-three Provider3 references and one
 * DepartmentMapper. Each get() call resolves the fragment and eight dependencies at once, checks
 * every argument for null, and passes fourteen providers unresolved plus those eight objects into
 * a HomeModuleProvideHomeViewModel1 creator. That creator is wrapped in a one-entry factory that
 * is handed to the AndroidX ViewModelProvider scoped to the fragment. The model is therefore
 * stored in the fragment's ViewModelStore rather than in this object.
 */
package ru.syrivel.lk.home.di;

import unnamed.AppointmentHelpers;
import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.home.model.HomeViewModel;
import ru.syrivel.lk.home.view.HomeFragment;

import unnamed.AppointmentSourceProvider;
import unnamed.AnalyticsTracker;
import unnamed.IsOnboardingCompletedUseCase;
import unnamed.ChatSession;
import unnamed.DataHolder5;
import unnamed.DepartmentMapper;
import unnamed.DynamicOnboardingController;
import unnamed.FeatureToggleUseCase;
import unnamed.GetNonNullMainEhrUseCase;
import unnamed.ParameterChecks;
import unnamed.NotificationsCounterTriggerUseCase;
import unnamed.Provider2;
import unnamed.Provider3;
import unnamed.SetOnboardingCompletedUseCase;
import unnamed.ReflectionFactoryHolder;
import unnamed.ChatEventBus;
import unnamed.SelectedEhrSummaryNotificationsCountUseCase;
import unnamed.ResultProvider;
import unnamed.PushStateObserver;
import unnamed.SelectedEhrSwitchUseCase;
import unnamed.ObserveDownloadUseCase;
import unnamed.SessionService;
import unnamed.UpdatePushTokenWorkStarter;
import unnamed.LoadEhrNotificationsCountUseCase;
import unnamed.ShouldSuggestToSetupFingerprintUseCase;
import unnamed.ShowGlobalStoryConsumer;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;
import unnamed.ViewModelHolder2;

public final class HomeViewModelFactory implements Provider2 {
    /**
     * Its only use in get() is a getClass() call, which throws NullPointerException if this
     * reference is null. None of its methods are called.
     */
    public final DepartmentMapper homeModule;

    /**
     * Resolved first on every get() call. The fragment it returns is the ViewModelStoreOwner, so
     * the model's lifetime follows that fragment's store and not this factory.
     */
    public final Provider3<HomeFragment> fragmentProvider;
    public final Provider3<AppointmentSourceProvider> schedulersProvider;
    public final Provider3<SessionService> eventTrackerProvider;
    public final Provider3<PushStateObserver> pushStateObserverProvider;
    public final Provider3<ObserveDownloadUseCase> observeDownloadUseCaseProvider;
    public final Provider3<UpdatePushTokenWorkStarter> updatePushTokenWorkStarterProvider;
    public final Provider3<ResultProvider> fingerprintAvailabilityObserverProvider;
    public final Provider3<ShouldSuggestToSetupFingerprintUseCase> shouldSuggestToSetupFingerprintUseCaseProvider;
    public final Provider3<GetNonNullMainEhrUseCase> getNonNullMainEhrUseCaseProvider;
    public final Provider3<ViewModelHolder2> getRegisteredViaAppUseCaseProvider;
    public final Provider3<LoadEhrNotificationsCountUseCase> loadEhrNotificationsCountUseCaseProvider;
    public final Provider3<NotificationsCounterTriggerUseCase> observeNotificationsCounterLoadingTriggerUseCaseProvider;
    public final Provider3<SelectedEhrSummaryNotificationsCountUseCase> observeSelectedEhrSummaryNotificationsCountUseCaseProvider;
    public final Provider3<SelectedEhrSwitchUseCase> observeSelectedEhrSwitchUseCaseProvider;
    public final Provider3<SetOnboardingCompletedUseCase> setOnboardingCompletedUseCaseProvider;
    public final Provider3<AnalyticsTracker> googleAnalyticsEventTrackerProvider;
    public final Provider3<FeatureToggleUseCase> featureTogglesUseCaseProvider;
    public final Provider3<IsOnboardingCompletedUseCase> isOnboardingCompletedUseCaseProvider;
    public final Provider3<DataHolder5> saveOnboardingViewVersionUseCaseProvider;
    public final Provider3<ChatEventBus> chatEventBusProducerProvider;
    public final Provider3<ChatSession> chatsUpdaterProvider;
    public final Provider3<ShowGlobalStoryConsumer> showGlobalStoryConsumerProvider;
    public final Provider3<DynamicOnboardingController> onboardingDynamicDelegateProvider;

    /**
     * The constructor only stores references; nothing is validated here. A null argument surfaces
     * only when get() runs.
     */
    public HomeViewModelFactory(DepartmentMapper departmentMapper, Provider3<HomeFragment> fragmentProvider, Provider3<AppointmentSourceProvider> schedulersProvider, Provider3<SessionService> eventTrackerProvider, Provider3<PushStateObserver> pushStateObserverProvider, Provider3<ObserveDownloadUseCase> observeDownloadUseCaseProvider, Provider3<UpdatePushTokenWorkStarter> updatePushTokenWorkStarterProvider, Provider3<ResultProvider> fingerprintAvailabilityObserverProvider, Provider3<ShouldSuggestToSetupFingerprintUseCase> shouldSuggestToSetupFingerprintUseCaseProvider, Provider3<GetNonNullMainEhrUseCase> getNonNullMainEhrUseCaseProvider, Provider3<ViewModelHolder2> getRegisteredViaAppUseCaseProvider, Provider3<LoadEhrNotificationsCountUseCase> loadEhrNotificationsCountUseCaseProvider, Provider3<NotificationsCounterTriggerUseCase> observeNotificationsCounterLoadingTriggerUseCaseProvider, Provider3<SelectedEhrSummaryNotificationsCountUseCase> observeSelectedEhrSummaryNotificationsCountUseCaseProvider, Provider3<SelectedEhrSwitchUseCase> observeSelectedEhrSwitchUseCaseProvider, Provider3<SetOnboardingCompletedUseCase> setOnboardingCompletedUseCaseProvider, Provider3<AnalyticsTracker> googleAnalyticsEventTrackerProvider, Provider3<FeatureToggleUseCase> featureTogglesUseCaseProvider, Provider3<IsOnboardingCompletedUseCase> isOnboardingCompletedUseCaseProvider, Provider3<DataHolder5> saveOnboardingViewVersionUseCaseProvider, Provider3<ChatEventBus> chatEventBusProducerProvider, Provider3<ChatSession> chatsUpdaterProvider, Provider3<ShowGlobalStoryConsumer> showGlobalStoryConsumerProvider, Provider3<DynamicOnboardingController> onboardingDynamicDelegateProvider) {
        // The DepartmentMapper argument is stored under the field name homeModule, which is the
        // name the null check in get() relies on.
        this.homeModule = departmentMapper;
        this.fragmentProvider = fragmentProvider;
        this.schedulersProvider = schedulersProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.pushStateObserverProvider = pushStateObserverProvider;
        this.observeDownloadUseCaseProvider = observeDownloadUseCaseProvider;
        this.updatePushTokenWorkStarterProvider = updatePushTokenWorkStarterProvider;
        this.fingerprintAvailabilityObserverProvider = fingerprintAvailabilityObserverProvider;
        this.shouldSuggestToSetupFingerprintUseCaseProvider = shouldSuggestToSetupFingerprintUseCaseProvider;
        this.getNonNullMainEhrUseCaseProvider = getNonNullMainEhrUseCaseProvider;
        this.getRegisteredViaAppUseCaseProvider = getRegisteredViaAppUseCaseProvider;
        this.loadEhrNotificationsCountUseCaseProvider = loadEhrNotificationsCountUseCaseProvider;
        this.observeNotificationsCounterLoadingTriggerUseCaseProvider = observeNotificationsCounterLoadingTriggerUseCaseProvider;
        this.observeSelectedEhrSummaryNotificationsCountUseCaseProvider = observeSelectedEhrSummaryNotificationsCountUseCaseProvider;
        this.observeSelectedEhrSwitchUseCaseProvider = observeSelectedEhrSwitchUseCaseProvider;
        this.setOnboardingCompletedUseCaseProvider = setOnboardingCompletedUseCaseProvider;
        this.googleAnalyticsEventTrackerProvider = googleAnalyticsEventTrackerProvider;
        this.featureTogglesUseCaseProvider = featureTogglesUseCaseProvider;
        this.isOnboardingCompletedUseCaseProvider = isOnboardingCompletedUseCaseProvider;
        this.saveOnboardingViewVersionUseCaseProvider = saveOnboardingViewVersionUseCaseProvider;
        this.chatEventBusProducerProvider = chatEventBusProducerProvider;
        this.chatsUpdaterProvider = chatsUpdaterProvider;
        this.showGlobalStoryConsumerProvider = showGlobalStoryConsumerProvider;
        this.onboardingDynamicDelegateProvider = onboardingDynamicDelegateProvider;
    }

    /**
     * Calling this twice for the same fragment store returns the same model both times. Each call
     * still builds a new creator and factory and resolves nine providers, because
     * ViewModelProvider decides whether to create a model only after these steps. On the second
     * call the eight freshly resolved objects go unused.
     */
    @Override
    public final Object get() {
        // A null fragment is not caught here. It is caught only by the check further down, after
        // the eight eager providers below have already run.
        HomeFragment fragment = this.fragmentProvider.get();

        // Each of the eight eager providers is read once into two local names that point to the
        // same object. One name is used in the null checks and the other is passed to the creator,
        // so the check always covers the exact object the creator receives. A provider that throws
        // during these calls stops get() before any check or creation happens.
        Provider3<GetNonNullMainEhrUseCase> getNonNullMainEhrUseCaseProvider = this.getNonNullMainEhrUseCaseProvider;
        GetNonNullMainEhrUseCase getNonNullMainEhrUseCase;
        GetNonNullMainEhrUseCase currentMainEhrUseCase = getNonNullMainEhrUseCase = getNonNullMainEhrUseCaseProvider.get();
        Provider3<AnalyticsTracker> googleAnalyticsEventTrackerProvider = this.googleAnalyticsEventTrackerProvider;
        AnalyticsTracker eventTracker;
        AnalyticsTracker googleAnalyticsEventTracker = eventTracker = googleAnalyticsEventTrackerProvider.get();
        Provider3<FeatureToggleUseCase> featureTogglesUseCaseProvider = this.featureTogglesUseCaseProvider;
        FeatureToggleUseCase getFeatureTogglesUseCase;
        FeatureToggleUseCase currentFeatureTogglesUseCase = getFeatureTogglesUseCase = featureTogglesUseCaseProvider.get();
        Provider3<DataHolder5> saveOnboardingViewVersionUseCaseProvider = this.saveOnboardingViewVersionUseCaseProvider;
        DataHolder5 saveOnboardingViewVersion;
        DataHolder5 saveOnboardingViewVersionUseCase = saveOnboardingViewVersion = saveOnboardingViewVersionUseCaseProvider.get();
        Provider3<ChatEventBus> chatEventBusProducerProvider = this.chatEventBusProducerProvider;
        ChatEventBus productChatEventBusProducer;
        ChatEventBus chatEventBusProducer = productChatEventBusProducer = chatEventBusProducerProvider.get();
        Provider3<ChatSession> chatsUpdaterProvider = this.chatsUpdaterProvider;
        ChatSession chatsUpdater;
        ChatSession currentChatsUpdater = chatsUpdater = chatsUpdaterProvider.get();
        Provider3<ShowGlobalStoryConsumer> showGlobalStoryConsumerProvider = this.showGlobalStoryConsumerProvider;
        ShowGlobalStoryConsumer showGlobalStoryConsumer;
        ShowGlobalStoryConsumer currentStoryConsumer = showGlobalStoryConsumer = showGlobalStoryConsumerProvider.get();
        Provider3<DynamicOnboardingController> onboardingDynamicDelegateProvider = this.onboardingDynamicDelegateProvider;
        DynamicOnboardingController onboardingDynamicDelegate;
        DynamicOnboardingController currentOnboardingDelegate = onboardingDynamicDelegate = onboardingDynamicDelegateProvider.get();
        // null check on the module instance
        this.homeModule.getClass();
        // The string passed with each check is the parameter name reported if the check fails.
        // Keeping these names matching the creator's parameters makes a failure point to the right
        // dependency.
        ParameterChecks.checkNotNullParameter("fragment", fragment);
        Provider3<AppointmentSourceProvider> schedulersProvider = this.schedulersProvider;
        // This checks the Provider3 reference only. If the provider later supplies null, nothing
        // in this method notices it.
        ParameterChecks.checkNotNullParameter("schedulers", schedulersProvider);
        Provider3<SessionService> eventTrackerProvider = this.eventTrackerProvider;
        ParameterChecks.checkNotNullParameter("eventTracker", eventTrackerProvider);
        Provider3<PushStateObserver> pushStateObserverProvider = this.pushStateObserverProvider;
        ParameterChecks.checkNotNullParameter("pushStateObserver", pushStateObserverProvider);
        Provider3<ObserveDownloadUseCase> observeDownloadUseCaseProvider = this.observeDownloadUseCaseProvider;
        ParameterChecks.checkNotNullParameter("observeDownloadUseCase", observeDownloadUseCaseProvider);
        Provider3<UpdatePushTokenWorkStarter> updatePushTokenWorkStarterProvider = this.updatePushTokenWorkStarterProvider;
        ParameterChecks.checkNotNullParameter("updatePushTokenWorkStarter", updatePushTokenWorkStarterProvider);
        Provider3<ResultProvider> fingerprintAvailabilityObserverProvider = this.fingerprintAvailabilityObserverProvider;
        ParameterChecks.checkNotNullParameter("fingerprintAvailabilityObserver", fingerprintAvailabilityObserverProvider);
        Provider3<ShouldSuggestToSetupFingerprintUseCase> shouldSuggestToSetupFingerprintUseCaseProvider = this.shouldSuggestToSetupFingerprintUseCaseProvider;
        ParameterChecks.checkNotNullParameter("shouldSuggestToSetupFingerprintUseCase", shouldSuggestToSetupFingerprintUseCaseProvider);
        // Unlike the neighbouring checks, this one tests the value already obtained from its
        // provider. A provider that returned null for the main EHR use case fails here, under this
        // parameter name.
        ParameterChecks.checkNotNullParameter("getNonNullMainEhrUseCase", currentMainEhrUseCase);
        Provider3<ViewModelHolder2> getRegisteredViaAppUseCaseProvider = this.getRegisteredViaAppUseCaseProvider;
        ParameterChecks.checkNotNullParameter("getRegisteredViaAppUseCase", getRegisteredViaAppUseCaseProvider);
        Provider3<LoadEhrNotificationsCountUseCase> loadEhrNotificationsCountUseCaseProvider = this.loadEhrNotificationsCountUseCaseProvider;
        ParameterChecks.checkNotNullParameter("loadEhrNotificationsCountUseCase", loadEhrNotificationsCountUseCaseProvider);
        Provider3<NotificationsCounterTriggerUseCase> observeNotificationsCounterLoadingTriggerUseCaseProvider = this.observeNotificationsCounterLoadingTriggerUseCaseProvider;
        ParameterChecks.checkNotNullParameter("observeNotificationsCounterLoadingTriggerUseCase", observeNotificationsCounterLoadingTriggerUseCaseProvider);
        Provider3<SelectedEhrSummaryNotificationsCountUseCase> observeSelectedEhrSummaryNotificationsCountUseCaseProvider = this.observeSelectedEhrSummaryNotificationsCountUseCaseProvider;
        ParameterChecks.checkNotNullParameter("observeSelectedEhrSummaryNotificationsCountUseCase", observeSelectedEhrSummaryNotificationsCountUseCaseProvider);
        Provider3<SelectedEhrSwitchUseCase> observeSelectedEhrSwitchUseCaseProvider = this.observeSelectedEhrSwitchUseCaseProvider;
        ParameterChecks.checkNotNullParameter("observeSelectedEhrSwitchUseCase", observeSelectedEhrSwitchUseCaseProvider);
        Provider3<SetOnboardingCompletedUseCase> setOnboardingCompletedUseCaseProvider = this.setOnboardingCompletedUseCaseProvider;
        ParameterChecks.checkNotNullParameter("setOnboardingCompletedUseCase", setOnboardingCompletedUseCaseProvider);
        // These checks also test resolved values. A null returned by the analytics, feature
        // toggle, onboarding version, chat or story providers fails here, in the same order in
        // which the values were fetched.
        ParameterChecks.checkNotNullParameter("googleAnalyticsEventTracker", googleAnalyticsEventTracker);
        ParameterChecks.checkNotNullParameter("getFeatureTogglesUseCase", currentFeatureTogglesUseCase);
        Provider3<IsOnboardingCompletedUseCase> isOnboardingCompletedUseCaseProvider = this.isOnboardingCompletedUseCaseProvider;
        ParameterChecks.checkNotNullParameter("isOnboardingCompletedUseCase", isOnboardingCompletedUseCaseProvider);
        ParameterChecks.checkNotNullParameter("saveOnboardingViewVersionUseCase", saveOnboardingViewVersionUseCase);
        ParameterChecks.checkNotNullParameter("chatEventBusProducer", chatEventBusProducer);
        ParameterChecks.checkNotNullParameter("chatsUpdater", currentChatsUpdater);
        ParameterChecks.checkNotNullParameter("showGlobalStoryConsumer", currentStoryConsumer);
        // This is the last check, so every argument is known non-null before the creator is
        // constructed. If the order were changed so the creator came first, a null would only
        // surface later, inside the creator.
        ParameterChecks.checkNotNullParameter("onboardingDynamicDelegate", currentOnboardingDelegate);
        // The arguments go in by position: the fourteen providers first, then the eight resolved
        // objects. Adding or reordering a dependency means changing the field, the constructor,
        // the checks and this argument list together.
        HomeModuleProvideHomeViewModel1 viewModelCreator = new HomeModuleProvideHomeViewModel1(
                schedulersProvider,
                eventTrackerProvider,
                pushStateObserverProvider,
                observeDownloadUseCaseProvider,
                updatePushTokenWorkStarterProvider,
                fingerprintAvailabilityObserverProvider,
                shouldSuggestToSetupFingerprintUseCaseProvider,
                getRegisteredViaAppUseCaseProvider,
                loadEhrNotificationsCountUseCaseProvider,
                observeNotificationsCounterLoadingTriggerUseCaseProvider,
                observeSelectedEhrSummaryNotificationsCountUseCaseProvider,
                observeSelectedEhrSwitchUseCaseProvider,
                setOnboardingCompletedUseCaseProvider,
                isOnboardingCompletedUseCaseProvider,
                eventTracker,
                getNonNullMainEhrUseCase,
                getFeatureTogglesUseCase,
                saveOnboardingViewVersion,
                productChatEventBusProducer,
                chatsUpdater,
                showGlobalStoryConsumer,
                onboardingDynamicDelegate);

        // A fresh builder is used on each call, so the factory holds only the single entry
        // registered below.
        ViewModelFactoryBuilder builder = new ViewModelFactoryBuilder();
        // The creator is registered only for the key built from HomeViewModel.class. The factory
        // built from it is therefore meant to serve just the class requested at the
        // ViewModelProvider call.
        builder.put(ReflectionFactoryHolder.getOrCreateKotlinClass(HomeViewModel.class), viewModelCreator);
        // The built factory is passed straight to ViewModelProvider and is not kept. It runs only
        // if the fragment's store has no HomeViewModel yet.
        ViewModelFactory viewModelFactory = builder.build();

        // ViewModelProvider first looks in the fragment's ViewModelStore, using a key derived from
        // HomeViewModel's class name. The factory is asked to create a model only when that lookup
        // finds nothing. For example, the first call for a fragment creates the model, and a later
        // call with the same store returns that same instance.
        HomeViewModel model = new ViewModelProvider(fragment, viewModelFactory).get(HomeViewModel.class);
        // The model is passed through checkProvidesNonNull before it is returned; this method does
        // not check for null itself.
        AppointmentHelpers.checkProvidesNonNull(model);
        // The return type is Object because this overrides Provider2.get(). Callers receive a
        // HomeViewModel and must cast it or rely on their declared type.
        return model;
    }
}
