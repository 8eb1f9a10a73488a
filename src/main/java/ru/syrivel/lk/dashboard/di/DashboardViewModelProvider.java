/*
 * Supplies the dashboard screen's view model each time get() is called. It resolves twenty of its
 * stored providers into instances and checks those values, and ten other provider fields, for
 * null. It then registers a factory holding all thirty dependencies in a ViewModelFactoryBuilder
 * under the Kotlin class of DashboardViewModel. Finally it asks androidx ViewModelProvider, with
 * the fragment as owner, for the view model. Because the fragment's ViewModelStore keeps the
 * instance, repeated calls while that store lives return the same view model, and the freshly
 * built factory is only consulted when no instance exists yet.
 */
package ru.syrivel.lk.dashboard.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.common.medicalinfo.delegates.MedicalResultEventDelegate;
import ru.syrivel.lk.dashboard.model.DashboardViewModel;
import ru.syrivel.lk.dashboard.view.DashboardFragment;
import ru.syrivel.lk.dashboard.view.adapter.builders.DashboardCellsBuilder;

import unnamed.AbAchievementsTestUseCase;
import unnamed.AbAchievementsTestUseCaseProvider;
import unnamed.AppSchedulers;
import unnamed.AppointmentsListStateStorage;
import unnamed.BannerPresenter;
import unnamed.BoxedValue;
import unnamed.ConfigurableBannerCloseUseCaseProvider;
import unnamed.ConfigurableBannerGetUseCase;
import unnamed.ConfigurableBannerGetUseCaseProvider;
import unnamed.ConversationHolder;
import unnamed.CuprumBannersDelegateProvider;
import unnamed.DashboardBannerStore;
import unnamed.DashboardDependenciesModule;
import unnamed.EhrDelegate;
import unnamed.EventTracker;
import unnamed.FeatureTogglesHolder;
import unnamed.FeatureTogglesUseCaseProvider;
import unnamed.ForceReloadLoyaltyProgramUseCaseProvider;
import unnamed.GetDashboardUseCase;
import unnamed.GetReferralDetailsUseCase;
import unnamed.GetSelectedEhrUseCase;
import unnamed.GetSelectedEhrUseCaseProvider;
import unnamed.GoogleAnalyticsEventTracker;
import unnamed.IsShowVrtInfoUseCase;
import unnamed.IsShowVrtInfoUseCaseProvider;
import unnamed.OnActionListener;
import unnamed.PayloadHolder;
import unnamed.Provider2;
import unnamed.Provider3;
import unnamed.RepositoryHolder2;
import unnamed.ResultPair;
import unnamed.ScreenDependencies;
import unnamed.DashboardEcoSetCollapseStateUseCase;
import unnamed.GetSurveyAppointmentsUseCase;
import unnamed.SessionHolder;
import unnamed.SetIsShowVrtInfoUseCaseProvider;
import unnamed.SubscribeOnUseCase;
import unnamed.SurveyListNeedUpdateStorage;
import unnamed.UpdateNotificationsEnabledUseCaseProvider;
import unnamed.ValueWrapper7;
import unnamed.ViewModelFactoryBuilder;

/**
 * Implements Provider2, whose get() returns Object, so callers receive the view model untyped and
 * must cast it to DashboardViewModel.
 */
public final class DashboardViewModelProvider implements Provider2 {

    /**
     * Kept from the constructor alongside the providers; get() reads only the Provider3 fields
     * below.
     */
    public final DashboardDependenciesModule dashboardModule;
    /**
     * Resolved on every get(). The resulting fragment is used twice: as a factory argument and as
     * the ViewModelStoreOwner that scopes the returned view model.
     */
    public final Provider3<DashboardFragment> fragment;
    public final Provider3<EhrDelegate> ehrDelegate;
    public final Provider3<AppointmentsListStateStorage> appointmentsListStateStorage;
    /**
     * This provider is handed to the factory as a provider rather than being resolved in get().
     * The same holds for eventTracker, ehrDelegate, getDashboardUseCase, dashboardCellsBuilder,
     * appointmentsListStateStorage, getSelectedEhrUseCase, googleAnalyticsEventTracker,
     * abAchievementsTestUseCase and getReferralDetailsUseCase.
     */
    public final Provider3<AppSchedulers> schedulers;
    public final Provider3<EventTracker> eventTracker;
    public final Provider3<GetSelectedEhrUseCase> getSelectedEhrUseCase;
    public final Provider3<GoogleAnalyticsEventTracker> googleAnalyticsEventTracker;
    public final Provider3<AbAchievementsTestUseCase> abAchievementsTestUseCase;
    public final Provider3<GetDashboardUseCase> getDashboardUseCase;
    public final Provider3<GetReferralDetailsUseCase> getReferralDetailsUseCase;
    /**
     * From here down to referralEventDelegate, each field is resolved once per get() call, except
     * the ten listed at schedulers. The value it returns, not the provider, is what the factory
     * receives.
     */
    public final Provider3<MedicalResultEventDelegate> medicalResultEventDelegate;
    public final Provider3<ConversationHolder> getMedicalResultUpdatesUseCase;
    public final Provider3<BannerPresenter> cuprumBannersDelegate;
    public final Provider3<DashboardBannerStore> bannerStorage;
    public final Provider3<DashboardCellsBuilder> dashboardCellsBuilder;
    public final Provider3<RepositoryHolder2> configurableBannerCloseUseCase;
    public final Provider3<ConfigurableBannerGetUseCase> configurableBannerGetUseCase;
    public final Provider3<ScreenDependencies> getDashboardReferralsUseCase;
    public final Provider3<ValueWrapper7> updateNotificationsEnabledUseCase;
    public final Provider3<BoxedValue> getCurrentAppointmentsUseCase;
    public final Provider3<PayloadHolder> dashboardIsEcoCollapsedUseCase;
    public final Provider3<DashboardEcoSetCollapseStateUseCase> dashboardEcoSetCollapseStateUseCase;
    public final Provider3<FeatureTogglesHolder> featureTogglesUseCase;
    public final Provider3<GetSurveyAppointmentsUseCase> getSurveyAppointmentsUseCase;
    public final Provider3<SurveyListNeedUpdateStorage> surveyListNeedUpdateStorage;
    public final Provider3<IsShowVrtInfoUseCase> isShowVrtInfoUseCase;
    public final Provider3<SessionHolder> setIsShowVrtInfoUseCase;
    public final Provider3<ResultPair> forceReloadLoyaltyProgramUseCase;
    public final Provider3<OnActionListener> notificationsCountEventBusProducer;
    public final Provider3<SubscribeOnUseCase> referralEventDelegate;

    /**
     * Parameters arrive in a different order from the field declarations, and most are raw
     * Provider3. Swapping two raw Provider3 arguments at a call site therefore still compiles and
     * only fails, if at all, when a value is used as the wrong type. The specific provider classes
     * among the parameters are assigned to typed Provider3 fields, so each must implement
     * Provider3 for the matching element type.
     */
    public DashboardViewModelProvider(DashboardDependenciesModule dashboardModule, Provider3 fragment, Provider3 schedulers, Provider3 eventTracker, Provider3 ehrDelegate, Provider3 getDashboardUseCase, Provider3 dashboardCellsBuilder, Provider3 appointmentsListStateStorage, Provider3 bannerStorage, Provider3 getCurrentAppointmentsUseCase, Provider3 getSurveyAppointmentsUseCase, Provider3 surveyListNeedUpdateStorage, Provider3 dashboardEcoSetCollapseStateUseCase, Provider3 dashboardIsEcoCollapsedUseCase, Provider3 notificationsCountEventBusProducer, FeatureTogglesUseCaseProvider featureTogglesUseCase, GetSelectedEhrUseCaseProvider getSelectedEhrUseCase, Provider3 googleAnalyticsEventTracker, AbAchievementsTestUseCaseProvider abAchievementsTestUseCase, Provider3 getReferralDetailsUseCase, IsShowVrtInfoUseCaseProvider isShowVrtInfoUseCase, SetIsShowVrtInfoUseCaseProvider setIsShowVrtInfoUseCase, CuprumBannersDelegateProvider cuprumBannersDelegate, ForceReloadLoyaltyProgramUseCaseProvider forceReloadLoyaltyProgramUseCase, Provider3 referralEventDelegate, Provider3 getMedicalResultUpdatesUseCase, Provider3 medicalResultEventDelegate, Provider3 getDashboardReferralsUseCase, ConfigurableBannerCloseUseCaseProvider configurableBannerCloseUseCase, ConfigurableBannerGetUseCaseProvider configurableBannerGetUseCase, UpdateNotificationsEnabledUseCaseProvider updateNotificationsEnabledUseCase) {
        // Only stores references. Nothing is resolved or checked here, so a null argument goes
        // unnoticed until get() runs.
        this.dashboardModule = dashboardModule;
        this.fragment = fragment;
        this.schedulers = schedulers;
        this.eventTracker = eventTracker;
        this.ehrDelegate = ehrDelegate;
        this.getDashboardUseCase = getDashboardUseCase;
        this.dashboardCellsBuilder = dashboardCellsBuilder;
        this.appointmentsListStateStorage = appointmentsListStateStorage;
        this.bannerStorage = bannerStorage;
        this.getCurrentAppointmentsUseCase = getCurrentAppointmentsUseCase;
        this.getSurveyAppointmentsUseCase = getSurveyAppointmentsUseCase;
        this.surveyListNeedUpdateStorage = surveyListNeedUpdateStorage;
        this.dashboardEcoSetCollapseStateUseCase = dashboardEcoSetCollapseStateUseCase;
        this.dashboardIsEcoCollapsedUseCase = dashboardIsEcoCollapsedUseCase;
        this.notificationsCountEventBusProducer = notificationsCountEventBusProducer;
        this.featureTogglesUseCase = featureTogglesUseCase;
        this.getSelectedEhrUseCase = getSelectedEhrUseCase;
        this.googleAnalyticsEventTracker = googleAnalyticsEventTracker;
        this.abAchievementsTestUseCase = abAchievementsTestUseCase;
        this.getReferralDetailsUseCase = getReferralDetailsUseCase;
        this.isShowVrtInfoUseCase = isShowVrtInfoUseCase;
        this.setIsShowVrtInfoUseCase = setIsShowVrtInfoUseCase;
        this.cuprumBannersDelegate = cuprumBannersDelegate;
        this.forceReloadLoyaltyProgramUseCase = forceReloadLoyaltyProgramUseCase;
        this.referralEventDelegate = referralEventDelegate;
        this.getMedicalResultUpdatesUseCase = getMedicalResultUpdatesUseCase;
        this.medicalResultEventDelegate = medicalResultEventDelegate;
        this.getDashboardReferralsUseCase = getDashboardReferralsUseCase;
        this.configurableBannerCloseUseCase = configurableBannerCloseUseCase;
        this.configurableBannerGetUseCase = configurableBannerGetUseCase;
        this.updateNotificationsEnabledUseCase = updateNotificationsEnabledUseCase;
    }

    /**
     * Every call repeats the whole sequence: twenty provider lookups, thirty null checks, a new
     * factory and a ViewModelProvider query. For example, a second call while the fragment is
     * alive resolves all twenty providers again, yet returns the view model created by the first
     * call.
     */
    @Override // unnamed.Provider2
    public final Object get() {
        // All provider lookups happen before any check. A provider field that is itself null would
        // fail at its .get() call here, not at the matching named check below.
        DashboardFragment dashboardFragment = this.fragment.get();
        DashboardBannerStore dashboardBannerStore = this.bannerStorage.get();
        BoxedValue boxedValue = this.getCurrentAppointmentsUseCase.get();
        GetSurveyAppointmentsUseCase serviceHolder5 = this.getSurveyAppointmentsUseCase.get();
        SurveyListNeedUpdateStorage surveyListNeedUpdateStorage = this.surveyListNeedUpdateStorage.get();
        DashboardEcoSetCollapseStateUseCase serviceHolder4 = this.dashboardEcoSetCollapseStateUseCase.get();
        PayloadHolder payloadHolder = this.dashboardIsEcoCollapsedUseCase.get();
        OnActionListener onActionListener = this.notificationsCountEventBusProducer.get();
        FeatureTogglesHolder featureTogglesHolder = this.featureTogglesUseCase.get();
        IsShowVrtInfoUseCase isShowVrtInfoUseCase = this.isShowVrtInfoUseCase.get();
        SessionHolder sessionHolder = this.setIsShowVrtInfoUseCase.get();
        BannerPresenter bannerPresenter = this.cuprumBannersDelegate.get();
        ResultPair resultPair = this.forceReloadLoyaltyProgramUseCase.get();
        SubscribeOnUseCase subscribeOnUseCase = this.referralEventDelegate.get();
        ConversationHolder conversationHolder = this.getMedicalResultUpdatesUseCase.get();
        MedicalResultEventDelegate medicalResultEventDelegate = this.medicalResultEventDelegate.get();
        ScreenDependencies screenDependencies = this.getDashboardReferralsUseCase.get();
        RepositoryHolder2 repositoryHolder2 = this.configurableBannerCloseUseCase.get();
        ConfigurableBannerGetUseCase configurableBannerGetUseCase = this.configurableBannerGetUseCase.get();
        ValueWrapper7 valueWrapper7 = this.updateNotificationsEnabledUseCase.get();
        // The checks name the dependency they guard, so a failure reports which one was missing.
        // All of them run before the builder is created.
        unnamed.ParameterChecks.checkNotNullParameter("fragment", dashboardFragment);
        // For the ten providers passed on unresolved, the check covers the provider object, not
        // the value it would return. Those values are not fetched in this method.
        unnamed.ParameterChecks.checkNotNullParameter("schedulers", this.schedulers);
        unnamed.ParameterChecks.checkNotNullParameter("eventTracker", this.eventTracker);
        unnamed.ParameterChecks.checkNotNullParameter("ehrDelegate", this.ehrDelegate);
        unnamed.ParameterChecks.checkNotNullParameter("getDashboardUseCase", this.getDashboardUseCase);
        unnamed.ParameterChecks.checkNotNullParameter("dashboardCellsBuilder", this.dashboardCellsBuilder);
        unnamed.ParameterChecks.checkNotNullParameter("appointmentsListStateStorage", this.appointmentsListStateStorage);
        // From here on, except where a this.* field is named, the check covers the value returned
        // by the provider resolved above.
        unnamed.ParameterChecks.checkNotNullParameter("bannerStorage", dashboardBannerStore);
        unnamed.ParameterChecks.checkNotNullParameter("getCurrentAppointmentsUseCase", boxedValue);
        unnamed.ParameterChecks.checkNotNullParameter("getSurveyAppointmentsUseCase", serviceHolder5);
        unnamed.ParameterChecks.checkNotNullParameter("surveyListNeedUpdateStorage", surveyListNeedUpdateStorage);
        unnamed.ParameterChecks.checkNotNullParameter("dashboardEcoSetCollapseStateUseCase", serviceHolder4);
        unnamed.ParameterChecks.checkNotNullParameter("dashboardIsEcoCollapsedUseCase", payloadHolder);
        unnamed.ParameterChecks.checkNotNullParameter("notificationsCountEventBusProducer", onActionListener);
        unnamed.ParameterChecks.checkNotNullParameter("featureTogglesUseCase", featureTogglesHolder);
        unnamed.ParameterChecks.checkNotNullParameter("getSelectedEhrUseCase", this.getSelectedEhrUseCase);
        unnamed.ParameterChecks.checkNotNullParameter("googleAnalyticsEventTracker", this.googleAnalyticsEventTracker);
        unnamed.ParameterChecks.checkNotNullParameter("abAchievementsTestUseCase", this.abAchievementsTestUseCase);
        unnamed.ParameterChecks.checkNotNullParameter("getReferralDetailsUseCase", this.getReferralDetailsUseCase);
        unnamed.ParameterChecks.checkNotNullParameter("isShowVrtInfoUseCase", isShowVrtInfoUseCase);
        unnamed.ParameterChecks.checkNotNullParameter("setIsShowVrtInfoUseCase", sessionHolder);
        unnamed.ParameterChecks.checkNotNullParameter("cuprumBannersDelegate", bannerPresenter);
        unnamed.ParameterChecks.checkNotNullParameter("forceReloadLoyaltyProgramUseCase", resultPair);
        unnamed.ParameterChecks.checkNotNullParameter("referralEventDelegate", subscribeOnUseCase);
        unnamed.ParameterChecks.checkNotNullParameter("getMedicalResultUpdatesUseCase", conversationHolder);
        unnamed.ParameterChecks.checkNotNullParameter("medicalResultEventDelegate", medicalResultEventDelegate);
        unnamed.ParameterChecks.checkNotNullParameter("getDashboardReferralsUseCase", screenDependencies);
        unnamed.ParameterChecks.checkNotNullParameter("configurableBannerCloseUseCase", repositoryHolder2);
        unnamed.ParameterChecks.checkNotNullParameter("configurableBannerGetUseCase", configurableBannerGetUseCase);
        unnamed.ParameterChecks.checkNotNullParameter("updateNotificationsEnabledUseCase", valueWrapper7);
        // A new builder is created per get() call, so no factory state carries over between calls.
        ViewModelFactoryBuilder viewModelFactoryBuilder = new ViewModelFactoryBuilder();
        // The factory is keyed by the Kotlin class of DashboardViewModel, and it receives the ten
        // unresolved providers plus the twenty resolved values, fragment included. The argument
        // order here differs from both the field and the constructor order, so any change to the
        // dependency list must match that factory's own parameter order.
        viewModelFactoryBuilder.addViewModel(unnamed.ReflectionFactoryHolder.getOrCreateKotlinClass(DashboardViewModel.class), new DashboardModule$provideViewModel$1(this.schedulers, this.eventTracker, this.ehrDelegate, this.getDashboardUseCase, this.dashboardCellsBuilder, this.appointmentsListStateStorage, this.getSelectedEhrUseCase, this.googleAnalyticsEventTracker, this.abAchievementsTestUseCase, this.getReferralDetailsUseCase, medicalResultEventDelegate, bannerPresenter, dashboardFragment, surveyListNeedUpdateStorage, dashboardBannerStore, repositoryHolder2, configurableBannerGetUseCase, valueWrapper7, serviceHolder4, payloadHolder, boxedValue, conversationHolder, screenDependencies, serviceHolder5, isShowVrtInfoUseCase, sessionHolder, featureTogglesHolder, resultPair, onActionListener, subscribeOnUseCase));
        unnamed.ViewModelFactory build = viewModelFactoryBuilder.build();
        // ViewModelProvider first looks in the fragment's ViewModelStore under the default key for
        // DashboardViewModel. If an instance exists, it returns it and ignores the factory;
        // otherwise it asks the factory to create one and stores it in the fragment's store for
        // later calls.
        DashboardViewModel dashboardViewModel = new ViewModelProvider(dashboardFragment, build).get(DashboardViewModel.class);
        // The result is checked before being returned, so callers of get() do not receive a null
        // view model from this path.
        unnamed.AppointmentHelpers.checkProvidesNonNull(dashboardViewModel);
        return dashboardViewModel;
    }
}
