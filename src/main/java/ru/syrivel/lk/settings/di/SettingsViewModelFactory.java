/*
 * Builds the settings screen's SettingsViewModel for dependency injection. The constructor only
 * stores a module and twenty-five providers. Each call to get() resolves thirteen of those
 * providers and runs null checks. It then hands twelve resolved values, plus twelve providers that
 * are still unresolved, to a SettingsModule$provideSettingsViewModel$1 initializer. That
 * initializer is registered with a ViewModelFactoryBuilder, and the built factory is given to an
 * androidx ViewModelProvider scoped to the resolved SettingsFragment. Because the lookup goes
 * through the fragment's ViewModelStore, repeated get() calls for the same fragment return the
 * model already stored there.
 */
package ru.syrivel.lk.settings.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory;
import ru.syrivel.lk.domain.manzana.usecases.LoyaltyFlagSingleFactory;
import ru.syrivel.lk.settings.model.SettingsViewModel;
import ru.syrivel.lk.settings.model.builders.SettingCellsBuilder;
import ru.syrivel.lk.settings.view.SettingsFragment;

import unnamed.AnalyticsTracker;
import unnamed.ApiHolder;
import unnamed.AppointmentHelpers;
import unnamed.AppointmentSourceProvider;
import unnamed.ClearPropertiesDataUseCaseFactory;
import unnamed.ComponentDependencyProvider;
import unnamed.DelegatingProvider;
import unnamed.DeleteBankCardUseCaseFactory;
import unnamed.DoctorCellData;
import unnamed.DynamicOnboardingController;
import unnamed.EhrIdSource;
import unnamed.EhrProvider;
import unnamed.EnableFingerprintUseCaseFactory;
import unnamed.FeatureTogglesHolder;
import unnamed.ForceUpdateEhrListUseCase;
import unnamed.FragmentHolder;
import unnamed.GetMainEhrUseCaseFactory;
import unnamed.GetSelectedEhrIdUseCase;
import unnamed.InstanceFactory;
import unnamed.InstanceProvider;
import unnamed.LogoutUseCase;
import unnamed.LogoutUseCaseFactory;
import unnamed.NullChecks;
import unnamed.ObserveEhrSettingsChangeUseCase;
import unnamed.ObserveEhrSettingsChangeUseCaseFactory;
import unnamed.ObserveLoyaltyProgramUseCaseFactory;
import unnamed.OnboardingDynamicDelegateFactory;
import unnamed.ReferenceWrapper;
import unnamed.ReflectionFactoryHolder;
import unnamed.ResultProvider;
import unnamed.SessionService;
import unnamed.SetSelectedEhrUseCase;
import unnamed.SettingsDiModule;
import unnamed.SetupPinCodeSetSuggestedUseCase;
import unnamed.SetupPinCodeSetSuggestedUseCaseFactory;
import unnamed.SourceHolder;
import unnamed.ThreePartHolder;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;
import unnamed.WrappedModel;
import unnamed.ZeroDataFactoryProvider;

@SuppressWarnings({"unused", "unchecked", "cast", "rawtypes"})
public final class SettingsViewModelFactory implements InstanceFactory {
  // Read in get() only through getClass(), which acts as its null check; nothing else uses it.
  public final SettingsDiModule module;

  // Resolved on every get() and used only as the ViewModelStoreOwner for ViewModelProvider, so the
  // model lives as long as this fragment's store; the fragment is not passed to the initializer.
  public final InstanceProvider<SettingsFragment> fragmentProvider;

  // One of twelve providers handed to the initializer without being called; get() checks the
  // provider reference itself, never a value from it.
  public final InstanceProvider<AppointmentSourceProvider> schedulersProvider;

  // Declared as InstanceProvider but filled from a LogoutUseCaseFactory, so that type must be
  // assignable to InstanceProvider<LogoutUseCase>; the same holds for every field whose
  // constructor parameter is a concrete factory or provider class.
  public final InstanceProvider<LogoutUseCase> logoutUseCaseProvider;

  public final InstanceProvider<SettingCellsBuilder> cellsBuilderProvider;

  public final InstanceProvider<SessionService> eventTrackerProvider;

  public final InstanceProvider<SourceHolder> getEhrListUseCaseProvider;

  public final InstanceProvider<DefaultZeroDataFactory> zeroDataFactoryProvider;

  public final InstanceProvider<FragmentHolder> enableFingerprintUseCaseProvider;

  public final InstanceProvider<ReferenceWrapper> observePinSettingsUseCaseProvider;

  public final InstanceProvider<ResultProvider> fingerprintAvailabilityObserverProvider;

  public final InstanceProvider<SetupPinCodeSetSuggestedUseCase> setupPinCodeSetSuggestedUseCaseProvider;

  public final InstanceProvider<ObserveEhrSettingsChangeUseCase> observeEhrSettingsChangeUseCaseProvider;

  public final InstanceProvider<DoctorCellData> clearPropertiesDataUseCaseProvider;

  public final InstanceProvider<ForceUpdateEhrListUseCase> forceUpdateEhrListUseCaseProvider;

  // Filled from a ComponentDependencyProvider, the same parameter type as
  // getPaymentConfigUseCaseProvider, although the two fields hold different element types.
  // Swapping those two constructor arguments would still compile, as would swapping the two
  // DelegatingProvider arguments.
  public final InstanceProvider<LoyaltyFlagSingleFactory> loyaltyFlagSingleFactoryProvider;

  public final InstanceProvider<GetSelectedEhrIdUseCase> getSelectedEhrIdUseCaseProvider;

  public final InstanceProvider<EhrProvider> getMainEhrUseCaseProvider;

  public final InstanceProvider<ThreePartHolder> deleteBankCardUseCaseProvider;

  public final InstanceProvider<WrappedModel> getPaymentConfigUseCaseProvider;

  public final InstanceProvider<FeatureTogglesHolder> getFeatureTogglesUseCaseProvider;

  public final InstanceProvider<AnalyticsTracker> googleAnalyticsEventTrackerProvider;

  public final InstanceProvider<EhrIdSource> observeSelectedEhrUseCaseProvider;

  public final InstanceProvider<SetSelectedEhrUseCase> setSelectedEhrUseCaseProvider;

  public final InstanceProvider<ApiHolder> observeLoyaltyProgramForSelectedEhrUseCaseProvider;

  public final InstanceProvider<DynamicOnboardingController> onboardingDynamicDelegateProvider;

  // Stores each argument as given, with no checks and no provider calls; a null argument only
  // shows up once get() reaches its checks.
  public SettingsViewModelFactory(SettingsDiModule module,
      InstanceProvider<SettingsFragment> fragmentProvider,
      InstanceProvider<AppointmentSourceProvider> schedulersProvider,
      LogoutUseCaseFactory logoutUseCaseProvider,
      InstanceProvider<SettingCellsBuilder> cellsBuilderProvider,
      InstanceProvider<SessionService> eventTrackerProvider,
      InstanceProvider<SourceHolder> getEhrListUseCaseProvider,
      ZeroDataFactoryProvider zeroDataFactoryProvider,
      EnableFingerprintUseCaseFactory enableFingerprintUseCaseProvider,
      DelegatingProvider observePinSettingsUseCaseProvider,
      InstanceProvider<ResultProvider> fingerprintAvailabilityObserverProvider,
      SetupPinCodeSetSuggestedUseCaseFactory setupPinCodeSetSuggestedUseCaseProvider,
      ObserveEhrSettingsChangeUseCaseFactory observeEhrSettingsChangeUseCaseProvider,
      ClearPropertiesDataUseCaseFactory clearPropertiesDataUseCaseProvider,
      InstanceProvider<ForceUpdateEhrListUseCase> forceUpdateEhrListUseCaseProvider,
      ComponentDependencyProvider loyaltyFlagSingleFactoryProvider,
      InstanceProvider<GetSelectedEhrIdUseCase> getSelectedEhrIdUseCaseProvider,
      GetMainEhrUseCaseFactory getMainEhrUseCaseProvider,
      DeleteBankCardUseCaseFactory deleteBankCardUseCaseProvider,
      ComponentDependencyProvider getPaymentConfigUseCaseProvider,
      DelegatingProvider getFeatureTogglesUseCaseProvider,
      InstanceProvider<AnalyticsTracker> googleAnalyticsEventTrackerProvider,
      InstanceProvider<EhrIdSource> observeSelectedEhrUseCaseProvider,
      InstanceProvider<SetSelectedEhrUseCase> setSelectedEhrUseCaseProvider,
      ObserveLoyaltyProgramUseCaseFactory observeLoyaltyProgramForSelectedEhrUseCaseProvider,
      OnboardingDynamicDelegateFactory onboardingDynamicDelegateProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.schedulersProvider = schedulersProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.cellsBuilderProvider = cellsBuilderProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.getEhrListUseCaseProvider = getEhrListUseCaseProvider;
    this.zeroDataFactoryProvider = zeroDataFactoryProvider;
    this.enableFingerprintUseCaseProvider = enableFingerprintUseCaseProvider;
    this.observePinSettingsUseCaseProvider = observePinSettingsUseCaseProvider;
    this.fingerprintAvailabilityObserverProvider = fingerprintAvailabilityObserverProvider;
    this.setupPinCodeSetSuggestedUseCaseProvider = setupPinCodeSetSuggestedUseCaseProvider;
    this.observeEhrSettingsChangeUseCaseProvider = observeEhrSettingsChangeUseCaseProvider;
    this.clearPropertiesDataUseCaseProvider = clearPropertiesDataUseCaseProvider;
    this.forceUpdateEhrListUseCaseProvider = forceUpdateEhrListUseCaseProvider;
    this.loyaltyFlagSingleFactoryProvider = loyaltyFlagSingleFactoryProvider;
    this.getSelectedEhrIdUseCaseProvider = getSelectedEhrIdUseCaseProvider;
    this.getMainEhrUseCaseProvider = getMainEhrUseCaseProvider;
    this.deleteBankCardUseCaseProvider = deleteBankCardUseCaseProvider;
    this.getPaymentConfigUseCaseProvider = getPaymentConfigUseCaseProvider;
    this.getFeatureTogglesUseCaseProvider = getFeatureTogglesUseCaseProvider;
    this.googleAnalyticsEventTrackerProvider = googleAnalyticsEventTrackerProvider;
    this.observeSelectedEhrUseCaseProvider = observeSelectedEhrUseCaseProvider;
    this.setSelectedEhrUseCaseProvider = setSelectedEhrUseCaseProvider;
    this.observeLoyaltyProgramForSelectedEhrUseCaseProvider = observeLoyaltyProgramForSelectedEhrUseCaseProvider;
    this.onboardingDynamicDelegateProvider = onboardingDynamicDelegateProvider;
  }

  // Runs on every request for the instance; this class caches nothing, so any reuse comes only
  // from the fragment's ViewModelStore.
  @Override
  public final Object get() {
    // All thirteen providers are invoked here, before the store lookup. They therefore run on
    // every call, even when the fragment already holds a SettingsViewModel.
    SettingsFragment fragment = fragmentProvider.get();
    ForceUpdateEhrListUseCase forceUpdateEhrListUseCase = forceUpdateEhrListUseCaseProvider.get();
    LoyaltyFlagSingleFactory getLoyaltyProgramFeatureFlagUseCase = loyaltyFlagSingleFactoryProvider.get();
    GetSelectedEhrIdUseCase getSelectedEhrIdUseCase = getSelectedEhrIdUseCaseProvider.get();
    EhrProvider getMainEhrUseCase = getMainEhrUseCaseProvider.get();
    ThreePartHolder deleteBankCardUseCase = deleteBankCardUseCaseProvider.get();
    WrappedModel getPaymentConfigUseCase = getPaymentConfigUseCaseProvider.get();
    FeatureTogglesHolder getFeatureTogglesUseCase = getFeatureTogglesUseCaseProvider.get();
    AnalyticsTracker googleAnalyticsEventTracker = googleAnalyticsEventTrackerProvider.get();
    EhrIdSource observeSelectedEhrEhrUseCase = observeSelectedEhrUseCaseProvider.get();
    SetSelectedEhrUseCase setSelectedEhrUseCase = setSelectedEhrUseCaseProvider.get();
    ApiHolder observeLoyaltyProgramForSelectedEhrUseCase = observeLoyaltyProgramForSelectedEhrUseCaseProvider.get();
    DynamicOnboardingController onboardingDynamicDelegate = onboardingDynamicDelegateProvider.get();
    // fails fast when the module instance is null
    module.getClass();
    // Every check runs before the initializer or factory exists, so whatever a check does with a
    // null happens before any view model lookup.
    NullChecks.checkParameterNotNull("fragment", fragment);
    // From here through clearPropertiesDataUseCase the argument is the provider itself, because
    // those dependencies reach the initializer unresolved.
    NullChecks.checkParameterNotNull("schedulers", schedulersProvider);
    NullChecks.checkParameterNotNull("logoutUseCase", logoutUseCaseProvider);
    NullChecks.checkParameterNotNull("cellsBuilder", cellsBuilderProvider);
    NullChecks.checkParameterNotNull("eventTracker", eventTrackerProvider);
    NullChecks.checkParameterNotNull("getEhrListUseCase", getEhrListUseCaseProvider);
    NullChecks.checkParameterNotNull("zeroDataFactory", zeroDataFactoryProvider);
    NullChecks.checkParameterNotNull("enableFingerprintUseCase", enableFingerprintUseCaseProvider);
    NullChecks.checkParameterNotNull("observePinSettingsUseCase", observePinSettingsUseCaseProvider);
    NullChecks.checkParameterNotNull("fingerprintAvailabilityObserver", fingerprintAvailabilityObserverProvider);
    NullChecks.checkParameterNotNull("setupPinCodeSetSuggestedUseCase", setupPinCodeSetSuggestedUseCaseProvider);
    NullChecks.checkParameterNotNull("observeEhrSettingsChangeUseCase", observeEhrSettingsChangeUseCaseProvider);
    NullChecks.checkParameterNotNull("clearPropertiesDataUseCase", clearPropertiesDataUseCaseProvider);
    // From here on the checks cover the values resolved at the top of get().
    NullChecks.checkParameterNotNull("forceUpdateEhrListUseCase", forceUpdateEhrListUseCase);
    NullChecks.checkParameterNotNull("getLoyaltyProgramFeatureFlagUseCase", getLoyaltyProgramFeatureFlagUseCase);
    NullChecks.checkParameterNotNull("getSelectedEhrIdUseCase", getSelectedEhrIdUseCase);
    NullChecks.checkParameterNotNull("getMainEhrUseCase", getMainEhrUseCase);
    NullChecks.checkParameterNotNull("deleteBankCardUseCase", deleteBankCardUseCase);
    NullChecks.checkParameterNotNull("getPaymentConfigUseCase", getPaymentConfigUseCase);
    NullChecks.checkParameterNotNull("getFeatureTogglesUseCase", getFeatureTogglesUseCase);
    NullChecks.checkParameterNotNull("googleAnalyticsEventTracker", googleAnalyticsEventTracker);
    NullChecks.checkParameterNotNull("observeSelectedEhrEhrUseCase", observeSelectedEhrEhrUseCase);
    NullChecks.checkParameterNotNull("setSelectedEhrUseCase", setSelectedEhrUseCase);
    NullChecks.checkParameterNotNull("observeLoyaltyProgramForSelectedEhrUseCase", observeLoyaltyProgramForSelectedEhrUseCase);
    NullChecks.checkParameterNotNull("onboardingDynamicDelegate", onboardingDynamicDelegate);
    // The argument order differs from this class's field order. All twelve providers come first,
    // then the twelve resolved values, with getSelectedEhrIdUseCase placed after
    // observeLoyaltyProgramForSelectedEhrUseCase. When adding a dependency, keep this call in step
    // with that constructor's parameter order.
    SettingsModule$provideSettingsViewModel$1 initializer = new SettingsModule$provideSettingsViewModel$1(schedulersProvider,
        cellsBuilderProvider, eventTrackerProvider, logoutUseCaseProvider, zeroDataFactoryProvider,
        getEhrListUseCaseProvider, enableFingerprintUseCaseProvider, observePinSettingsUseCaseProvider,
        fingerprintAvailabilityObserverProvider, setupPinCodeSetSuggestedUseCaseProvider,
        observeEhrSettingsChangeUseCaseProvider, clearPropertiesDataUseCaseProvider, forceUpdateEhrListUseCase,
        getLoyaltyProgramFeatureFlagUseCase, getMainEhrUseCase, getFeatureTogglesUseCase,
        googleAnalyticsEventTracker, getPaymentConfigUseCase, deleteBankCardUseCase, observeSelectedEhrEhrUseCase,
        setSelectedEhrUseCase, observeLoyaltyProgramForSelectedEhrUseCase, getSelectedEhrIdUseCase,
        onboardingDynamicDelegate);
    // the view model is created through the fragment's ViewModelProvider
    ViewModelFactoryBuilder factoryBuilder = new ViewModelFactoryBuilder();
    // Registers the initializer under SettingsViewModel's class, and the provider call below asks
    // for that same class, so the two must change together.
    factoryBuilder.addInitializer(ReflectionFactoryHolder.kotlinClassOf(SettingsViewModel.class), initializer);
    // A new builder and factory are made on every get() and used only for the single provider call
    // that follows.
    ViewModelFactory factory = factoryBuilder.build();
    // If the fragment's store already has a SettingsViewModel, that one is returned and the
    // factory is not used. Only on the first call for a given store does the initializer built
    // above take part.
    SettingsViewModel model = new ViewModelProvider(fragment, factory).get(SettingsViewModel.class);
    // Runs after the provider call and before returning, so the caller gets the model only after
    // this check.
    AppointmentHelpers.checkProvidesNonNull(model);
    // Returned as Object to fit get()'s declared type; its runtime type is SettingsViewModel.
    return model;
  }
}
