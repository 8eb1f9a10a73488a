/*
 * Builds the OnboardingBannerViewModel for the MoreFragment supplied by fragmentProvider, scoped
 * to that fragment through androidx ViewModelProvider. The constructor stores the module and
 * fifteen dependency providers. get() resolves eleven of them, checks all eleven values and the
 * four unresolved providers for null, and then wraps everything in a factory initializer keyed by
 * OnboardingBannerViewModel. The view model comes from the fragment's store when one already
 * exists, so the factory builds one only on the first request for a given fragment. Each get()
 * call still resolves the eleven providers again.
 */
package ru.syrivel.lk.more.di;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import ru.syrivel.lk.more.view.MoreFragment;

import unnamed.AppointmentHelpers;
import unnamed.AppointmentSourceProvider;
import unnamed.ConfigurableBannerCloseUseCase;
import unnamed.ConfigurableBannerCloseUseCaseFactory;
import unnamed.ConfigurableBannerGetUseCase;
import unnamed.ConfigurableBannerGetUseCaseFactory;
import unnamed.ContextBundle;
import unnamed.ContextBundleFactory;
import unnamed.DashboardBannerStore;
import unnamed.DependencyProvider;
import unnamed.DynamicOnboardingController;
import unnamed.DynamicOnboardingControllerFactory;
import unnamed.EhrDependencies;
import unnamed.EhrSelector;
import unnamed.FeatureTogglesHolder;
import unnamed.FeatureTogglesHolderFactory;
import unnamed.InstanceProvider;
import unnamed.ObserveSelectedEhrChatUnviewedMessageNotificationsCountUseCase;
import unnamed.ObserveSelectedEhrChatUnviewedMessageNotificationsCountUseCaseFactory;
import unnamed.ObserveSelectedEhrFinanceNotificationsCountUseCase;
import unnamed.ObserveSelectedEhrFinanceNotificationsCountUseCaseFactory;
import unnamed.OnboardingBannerViewModel;
import unnamed.PagedInfectionsProvider;
import unnamed.PagedInfectionsProviderFactory;
import unnamed.ReflectionFactoryHolder;
import unnamed.SessionService;
import unnamed.SetupPinCodeSetSuggestedUseCase;
import unnamed.SetupPinCodeSetSuggestedUseCaseFactory;
import unnamed.SetupPinCodeWasSuggestedUseCaseFactory;
import unnamed.SurveySentResultMapper;
import unnamed.ViewModelFactoryBuilder;

public final class MoreViewModelProvider implements InstanceProvider {
    /**
     * Only dereferenced in get() as a null check; none of its members are used here.
     */
    public final SurveySentResultMapper module;
    public final DependencyProvider<MoreFragment> fragmentProvider;
    public final DependencyProvider<AppointmentSourceProvider> schedulersProvider;
    public final DependencyProvider<SessionService> eventTrackerProvider;
    public final DependencyProvider<ObserveSelectedEhrFinanceNotificationsCountUseCase> observeFinanceNotificationsCountUseCaseProvider;
    public final DependencyProvider<ObserveSelectedEhrChatUnviewedMessageNotificationsCountUseCase> observeChatUnviewedMessageNotificationsCountUseCaseProvider;
    /**
     * Typed by PagedInfectionsProvider though named for the selected EHR; get() hands it to the
     * initializer unresolved and never invokes it in this class.
     */
    public final DependencyProvider<PagedInfectionsProvider> getSelectedEhrUseCaseProvider;
    public final DependencyProvider<ContextBundle> observeRecommendationsAvailabilityUseCaseProvider;
    public final DependencyProvider<DashboardBannerStore> bannerStorageProvider;
    public final DependencyProvider<ConfigurableBannerGetUseCase> configurableBannerGetUseCaseProvider;
    public final DependencyProvider<ConfigurableBannerCloseUseCase> configurableBannerCloseUseCaseProvider;
    public final DependencyProvider<FeatureTogglesHolder> featureTogglesProvider;
    public final DependencyProvider<EhrDependencies> countersRepositoryProvider;
    public final DependencyProvider<DynamicOnboardingController> onboardingDynamicDelegateProvider;
    public final DependencyProvider<EhrSelector> setupPinCodeWasSuggestedUseCaseProvider;
    public final DependencyProvider<SetupPinCodeSetSuggestedUseCase> setupPinCodeSetSuggestedUseCaseProvider;

    /**
     * Factory-typed parameters are stored in DependencyProvider fields, so each factory class must
     * be a DependencyProvider. The raw DependencyProvider parameters are assigned to generic
     * fields with no check of their element type, so a mismatch surfaces only as a
     * ClassCastException when get() reads the value into its typed local.
     */
    public MoreViewModelProvider(SurveySentResultMapper module, DependencyProvider fragmentProvider,
            DependencyProvider schedulersProvider, DependencyProvider eventTrackerProvider,
            ObserveSelectedEhrFinanceNotificationsCountUseCaseFactory observeFinanceNotificationsCountUseCaseProvider,
            ObserveSelectedEhrChatUnviewedMessageNotificationsCountUseCaseFactory observeChatUnviewedMessageNotificationsCountUseCaseProvider,
            PagedInfectionsProviderFactory getSelectedEhrUseCaseProvider,
            ContextBundleFactory observeRecommendationsAvailabilityUseCaseProvider,
            DependencyProvider bannerStorageProvider,
            ConfigurableBannerGetUseCaseFactory configurableBannerGetUseCaseProvider,
            ConfigurableBannerCloseUseCaseFactory configurableBannerCloseUseCaseProvider,
            FeatureTogglesHolderFactory featureTogglesProvider,
            DependencyProvider countersRepositoryProvider,
            DynamicOnboardingControllerFactory onboardingDynamicDelegateProvider,
            SetupPinCodeWasSuggestedUseCaseFactory setupPinCodeWasSuggestedUseCaseProvider,
            SetupPinCodeSetSuggestedUseCaseFactory setupPinCodeSetSuggestedUseCaseProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.schedulersProvider = schedulersProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.observeFinanceNotificationsCountUseCaseProvider = observeFinanceNotificationsCountUseCaseProvider;
        this.observeChatUnviewedMessageNotificationsCountUseCaseProvider = observeChatUnviewedMessageNotificationsCountUseCaseProvider;
        this.getSelectedEhrUseCaseProvider = getSelectedEhrUseCaseProvider;
        this.observeRecommendationsAvailabilityUseCaseProvider = observeRecommendationsAvailabilityUseCaseProvider;
        this.bannerStorageProvider = bannerStorageProvider;
        this.configurableBannerGetUseCaseProvider = configurableBannerGetUseCaseProvider;
        this.configurableBannerCloseUseCaseProvider = configurableBannerCloseUseCaseProvider;
        this.featureTogglesProvider = featureTogglesProvider;
        this.countersRepositoryProvider = countersRepositoryProvider;
        this.onboardingDynamicDelegateProvider = onboardingDynamicDelegateProvider;
        this.setupPinCodeWasSuggestedUseCaseProvider = setupPinCodeWasSuggestedUseCaseProvider;
        this.setupPinCodeSetSuggestedUseCaseProvider = setupPinCodeSetSuggestedUseCaseProvider;
    }

    @Override // unnamed.InstanceProvider
    public final Object get() {
        // All eleven providers are resolved before the first null check, so each is invoked even
        // if a later check throws, and the order here is the order in which their get() calls run.
        MoreFragment fragment = this.fragmentProvider.get();
        SessionService eventTracker = this.eventTrackerProvider.get();
        ContextBundle observerCurrentEhrRecommendationsAvailabilityUseCase = this.observeRecommendationsAvailabilityUseCaseProvider.get();
        DashboardBannerStore bannerStorage = this.bannerStorageProvider.get();
        ConfigurableBannerGetUseCase configurableBannerGetUseCase = this.configurableBannerGetUseCaseProvider.get();
        ConfigurableBannerCloseUseCase configurableBannerCloseUseCase = this.configurableBannerCloseUseCaseProvider.get();
        FeatureTogglesHolder featureToggles = this.featureTogglesProvider.get();
        EhrDependencies countersRepository = this.countersRepositoryProvider.get();
        DynamicOnboardingController onboardingDynamicDelegate = this.onboardingDynamicDelegateProvider.get();
        EhrSelector setupPinCodeWasSuggestedUseCase = this.setupPinCodeWasSuggestedUseCaseProvider.get();
        SetupPinCodeSetSuggestedUseCase setupPinCodeSetSuggestedUseCase = this.setupPinCodeSetSuggestedUseCaseProvider.get();
        // Dereferences the module so a null module throws NullPointerException before any null
        // check runs; the result is discarded.
        this.module.getClass();
        // Each check throws with the quoted name as soon as its value is null, in this order, so
        // the first null dependency reported is the earliest listed.
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // schedulers, notification counters and the selected EHR are handed on as their providers
        Intrinsics.checkNotNullParameter(this.schedulersProvider, "schedulers");
        Intrinsics.checkNotNullParameter(eventTracker, "eventTracker");
        // For these four the check is on the provider field, not a resolved value, so a provider
        // that would return null still passes here.
        Intrinsics.checkNotNullParameter(this.observeFinanceNotificationsCountUseCaseProvider, "observeSelectedEhrFinanceNotificationsCountUseCase");
        Intrinsics.checkNotNullParameter(this.observeChatUnviewedMessageNotificationsCountUseCaseProvider, "observeSelectedEhrChatUnviewedMessageNotificationsCountUseCase");
        Intrinsics.checkNotNullParameter(this.getSelectedEhrUseCaseProvider, "getSelectedEhrUseCase");
        Intrinsics.checkNotNullParameter(observerCurrentEhrRecommendationsAvailabilityUseCase, "observerCurrentEhrRecommendationsAvailabilityUseCase");
        Intrinsics.checkNotNullParameter(bannerStorage, "bannerStorage");
        Intrinsics.checkNotNullParameter(configurableBannerGetUseCase, "configurableBannerGetUseCase");
        Intrinsics.checkNotNullParameter(configurableBannerCloseUseCase, "configurableBannerCloseUseCase");
        Intrinsics.checkNotNullParameter(featureToggles, "featureToggles");
        Intrinsics.checkNotNullParameter(countersRepository, "countersRepository");
        Intrinsics.checkNotNullParameter(onboardingDynamicDelegate, "onboardingDynamicDelegate");
        Intrinsics.checkNotNullParameter(setupPinCodeWasSuggestedUseCase, "setupPinCodeWasSuggestedUseCase");
        Intrinsics.checkNotNullParameter(setupPinCodeSetSuggestedUseCase, "setupPinCodeSetSuggestedUseCase");
        ViewModelFactoryBuilder viewModelFactoryBuilder = new ViewModelFactoryBuilder();
        // Arguments go in the initializer's constructor order, which differs from the order of the
        // checks above: countersRepository comes right after bannerStorage, before the two
        // configurable banner use cases.
        MoreModule$provideOperationCareViewModel$1 moreModule$provideOperationCareViewModel$1 = new MoreModule$provideOperationCareViewModel$1(this.schedulersProvider, this.observeFinanceNotificationsCountUseCaseProvider, this.observeChatUnviewedMessageNotificationsCountUseCaseProvider, this.getSelectedEhrUseCaseProvider, eventTracker, observerCurrentEhrRecommendationsAvailabilityUseCase, bannerStorage, countersRepository, configurableBannerGetUseCase, configurableBannerCloseUseCase, featureToggles, onboardingDynamicDelegate, setupPinCodeWasSuggestedUseCase, setupPinCodeSetSuggestedUseCase);
        // The initializer is registered under the Kotlin class of OnboardingBannerViewModel, the
        // same class requested from ViewModelProvider on the next line.
        viewModelFactoryBuilder.addInitializer(ReflectionFactoryHolder.getOrCreateKotlinClass(OnboardingBannerViewModel.class), moreModule$provideOperationCareViewModel$1);
        // ViewModelProvider keeps the view model in the fragment's store. On the first request for
        // a fragment the factory builds it, and on later requests the stored one is returned while
        // the initializer created above is discarded. For example, two get() calls for one
        // fragment yield the same object, though both resolved all eleven providers.
        OnboardingBannerViewModel onboardingBannerViewModel = (OnboardingBannerViewModel) new ViewModelProvider(fragment, viewModelFactoryBuilder.build()).get(OnboardingBannerViewModel.class);
        // The view model passes through checkProvidesNonNull before it is returned, as in the
        // loyalty program provider.
        AppointmentHelpers.checkProvidesNonNull(onboardingBannerViewModel);
        return onboardingBannerViewModel;
    }
}
