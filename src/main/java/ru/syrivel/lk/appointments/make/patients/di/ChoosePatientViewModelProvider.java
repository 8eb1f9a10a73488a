/*
 * Builds the ChoosePatientTypeViewModel for the fragment supplied by fragmentProvider, wiring
 * fifteen dependency providers into a view model factory. get() resolves only the fragment and
 * three delegates right away. The remaining eleven providers are checked by name and handed to the
 * factory unresolved. The factory is registered under the view model's Kotlin class and given to
 * an AndroidX ViewModelProvider owned by the fragment, so repeated calls for the same fragment
 * return the model already stored there.
 */
package ru.syrivel.lk.appointments.make.patients.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.appointments.make.patients.view.ChoosePatientFragment;
import ru.syrivel.lk.apprating.common.AppRatingViewModelDelegate;

import unnamed.ReflectionFactoryHolder;
import unnamed.ServiceNameResolver;
import unnamed.DynamicOnboardingController;
import unnamed.SourceHolder;
import unnamed.ClinicAnalytics;
import unnamed.AnnouncementBannerUseCase;
import unnamed.FeatureTogglesHolder;
import unnamed.NullChecks;
import unnamed.SessionService;
import unnamed.ViewModelFactory;
import unnamed.ZeroDataViewFactory;
import unnamed.IsUserAuthorizedUseCaseProvider;
import unnamed.DepartmentUseCaseFactory;
import unnamed.AppointmentSourceProvider;
import unnamed.AppointmentHelpers;
import unnamed.ChatListOptions;
import unnamed.AppointmentAttemptsProvider;
import unnamed.GatewayProvider3;
import unnamed.IsUserAuthorizedUseCase;
import unnamed.ObserveEhrSettingsChangeUseCase;
import unnamed.AnalysisDetailComponent;
import unnamed.BannerMapper;
import unnamed.ChoosePatientTypeViewModel;
import unnamed.Provider2;
import unnamed.ViewModelFactoryBuilder;
import unnamed.Provider3;
import unnamed.ReceiptsSingleFactory;
import unnamed.ScheduleGatewayWrapper;

public final class ChoosePatientViewModelProvider implements Provider2 {
    /**
     * Field names follow the factory's parameter names, not the generic types they hold;
     * eventTrackerProvider, for example, yields a SessionService.
     */
    public final Provider3<AppRatingViewModelDelegate> appRatingViewModelDelegateProvider;
    public final Provider3<SessionService> eventTrackerProvider;
    public final Provider3<IsUserAuthorizedUseCase> isUserAuthorizedUseCaseProvider;
    public final Provider3<SourceHolder> getEhrListUseCaseProvider;
    public final Provider3<AppointmentSourceProvider> schedulersProvider;
    public final Provider3<ReceiptsSingleFactory> sectionVisitsInteractorProvider;
    public final Provider3<ServiceNameResolver> serviceInfoDecoratorProvider;
    public final Provider3<DynamicOnboardingController> onboardingDynamicDelegateProvider;
    public final Provider3<ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory> zeroDataFactoryProvider;
    public final Provider3<ObserveEhrSettingsChangeUseCase> observeEhrSettingsChangeUseCaseProvider;
    public final Provider3<AnnouncementBannerUseCase> announcementDelegateProvider;
    /**
     * Dereferenced only through getClass() in get(), so its one effect there is a
     * NullPointerException when it is null.
     */
    public final BannerMapper module;
    public final Provider3<FeatureTogglesHolder> featureTogglesUseCaseProvider;
    public final Provider3<ClinicAnalytics> abLoyaltyProgramBonusEnabledUseCaseProvider;
    public final Provider3<ScheduleGatewayWrapper> serviceInfoUseCaseProvider;
    public final Provider3<ChoosePatientFragment> fragmentProvider;

    /**
     * Seven parameters are typed as concrete classes, which compiles only because those classes
     * are Provider3 subtypes. The raw Provider3 parameters go into generic fields unchecked, so a
     * provider of the wrong type surfaces as a ClassCastException only where its value is assigned
     * to a typed variable.
     */
    public ChoosePatientViewModelProvider(BannerMapper bannerMapper, Provider3 provider3, Provider3 provider32, Provider3 provider33, Provider3 provider34, ZeroDataViewFactory zeroDataViewFactory, IsUserAuthorizedUseCaseProvider isUserAuthorizedUseCaseProvider, AppointmentAttemptsProvider appointmentAttemptsProvider, DepartmentUseCaseFactory departmentUseCaseFactory, AnalysisDetailComponent analysisDetailComponent, GatewayProvider3 gatewayProvider3, Provider3 provider35, Provider3 provider36, Provider3 provider37, Provider3 provider38, ChatListOptions chatListOptions) {
        this.module = bannerMapper;
        this.fragmentProvider = provider3;
        this.schedulersProvider = provider32;
        this.eventTrackerProvider = provider33;
        this.getEhrListUseCaseProvider = provider34;
        this.zeroDataFactoryProvider = zeroDataViewFactory;
        this.isUserAuthorizedUseCaseProvider = isUserAuthorizedUseCaseProvider;
        this.sectionVisitsInteractorProvider = appointmentAttemptsProvider;
        this.observeEhrSettingsChangeUseCaseProvider = departmentUseCaseFactory;
        this.serviceInfoUseCaseProvider = analysisDetailComponent;
        this.featureTogglesUseCaseProvider = gatewayProvider3;
        this.abLoyaltyProgramBonusEnabledUseCaseProvider = provider35;
        this.serviceInfoDecoratorProvider = provider36;
        this.announcementDelegateProvider = provider37;
        this.appRatingViewModelDelegateProvider = provider38;
        this.onboardingDynamicDelegateProvider = chatListOptions;
    }

    @Override
    public final Object get() {
        // The fragment is resolved first because it becomes the ViewModelStoreOwner below. The
        // announcement, app rating and onboarding delegates are resolved now and reach the factory
        // as instances rather than providers.
        ChoosePatientFragment choosePatientFragment = this.fragmentProvider.get();
        AnnouncementBannerUseCase announcementBannerUseCase = this.announcementDelegateProvider.get();
        AppRatingViewModelDelegate appRatingViewModelDelegate = this.appRatingViewModelDelegateProvider.get();
        DynamicOnboardingController dynamicOnboardingController = this.onboardingDynamicDelegateProvider.get();
        this.module.getClass();
        // Each dependency goes to NullChecks.checkParameter with the name the factory uses for it.
        // For the eleven unresolved dependencies, the object checked is the provider itself, not
        // the value it would supply.
        NullChecks.checkParameter("fragment", choosePatientFragment);
        Provider3<AppointmentSourceProvider> schedulersProvider = this.schedulersProvider;
        NullChecks.checkParameter("schedulers", schedulersProvider);
        Provider3<SessionService> eventTrackerProvider = this.eventTrackerProvider;
        NullChecks.checkParameter("eventTracker", eventTrackerProvider);
        Provider3<SourceHolder> getEhrListUseCaseProvider = this.getEhrListUseCaseProvider;
        NullChecks.checkParameter("getEhrListUseCase", getEhrListUseCaseProvider);
        Provider3<ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory> zeroDataFactoryProvider = this.zeroDataFactoryProvider;
        NullChecks.checkParameter("zeroDataFactory", zeroDataFactoryProvider);
        Provider3<IsUserAuthorizedUseCase> isUserAuthorizedUseCaseProvider = this.isUserAuthorizedUseCaseProvider;
        NullChecks.checkParameter("isUserAuthorizedUseCase", isUserAuthorizedUseCaseProvider);
        Provider3<ReceiptsSingleFactory> sectionVisitsInteractorProvider = this.sectionVisitsInteractorProvider;
        NullChecks.checkParameter("sectionVisitsInteractor", sectionVisitsInteractorProvider);
        Provider3<ObserveEhrSettingsChangeUseCase> observeEhrSettingsChangeUseCaseProvider = this.observeEhrSettingsChangeUseCaseProvider;
        NullChecks.checkParameter("observeEhrSettingsChangeUseCase", observeEhrSettingsChangeUseCaseProvider);
        Provider3<ScheduleGatewayWrapper> serviceInfoUseCaseProvider = this.serviceInfoUseCaseProvider;
        NullChecks.checkParameter("serviceInfoUseCase", serviceInfoUseCaseProvider);
        Provider3<FeatureTogglesHolder> featureTogglesUseCaseProvider = this.featureTogglesUseCaseProvider;
        NullChecks.checkParameter("featureTogglesUseCase", featureTogglesUseCaseProvider);
        Provider3<ClinicAnalytics> abLoyaltyProgramBonusEnabledUseCaseProvider = this.abLoyaltyProgramBonusEnabledUseCaseProvider;
        NullChecks.checkParameter("abLoyaltyProgramBonusEnabledUseCase", abLoyaltyProgramBonusEnabledUseCaseProvider);
        Provider3<ServiceNameResolver> serviceInfoDecoratorProvider = this.serviceInfoDecoratorProvider;
        NullChecks.checkParameter("serviceInfoDecorator", serviceInfoDecoratorProvider);
        NullChecks.checkParameter("announcementDelegate", announcementBannerUseCase);
        NullChecks.checkParameter("appRatingViewModelDelegate", appRatingViewModelDelegate);
        NullChecks.checkParameter("onboardingDynamicDelegate", dynamicOnboardingController);
        // Argument order matters and differs from the constructor. Zero data comes before the EHR
        // list here, and the three resolved instances come last in the order announcement,
        // onboarding, app rating, which is not the order in which they were fetched.
        ChoosePatientModule$provideChoosePatientTypeViewModel$1 choosePatientModule$provideChoosePatientTypeViewModel$1 = new ChoosePatientModule$provideChoosePatientTypeViewModel$1(schedulersProvider, eventTrackerProvider, zeroDataFactoryProvider, getEhrListUseCaseProvider, isUserAuthorizedUseCaseProvider, sectionVisitsInteractorProvider, observeEhrSettingsChangeUseCaseProvider, serviceInfoUseCaseProvider, featureTogglesUseCaseProvider, abLoyaltyProgramBonusEnabledUseCaseProvider, serviceInfoDecoratorProvider, announcementBannerUseCase, dynamicOnboardingController, appRatingViewModelDelegate);
        ViewModelFactoryBuilder viewModelFactoryBuilder = new ViewModelFactoryBuilder();
        // Only this one view model class is registered in the builder before build().
        viewModelFactoryBuilder.put(ReflectionFactoryHolder.getOrCreateKotlinClass(ChoosePatientTypeViewModel.class), choosePatientModule$provideChoosePatientTypeViewModel$1);
        ViewModelFactory build = viewModelFactoryBuilder.build();
        // If the fragment's ViewModelStore already holds a ChoosePatientTypeViewModel, that
        // instance is returned and the newly built factory goes unused. Otherwise the factory
        // creates the model and the store keeps it for later calls with the same fragment.
        ChoosePatientTypeViewModel choosePatientTypeViewModel = new ViewModelProvider(choosePatientFragment, build).get(ChoosePatientTypeViewModel.class);
        AppointmentHelpers.checkProvidesNonNull(choosePatientTypeViewModel);
        return choosePatientTypeViewModel;
    }
}
