/*
 * Supplies the RecommendationsViewModel bound to a RecommendationsScreenFragment on each get()
 * call. The constructor stores the module and eleven dependency sources; four of them are passed
 * as factory types but kept as Provider2 fields. get() resolves every source, checks each value
 * under its parameter name, and hands ten of them, all but the fragment, to a
 * RecommendationsScreenModule$provideViewModel$1 initializer. A ViewModelFactoryBuilder registers
 * that initializer for RecommendationsViewModel. AndroidX ViewModelProvider then uses the built
 * factory with the fragment to return the instance already in the fragment's store or to create a
 * new one.
 */
package ru.syrivel.lk.recommendations.screen.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory;
import ru.syrivel.lk.recommendations.screen.model.RecommendationsViewModel;
import ru.syrivel.lk.recommendations.screen.view.RecommendationsScreenFragment;

import unnamed.AppComponentHolder;
import unnamed.ComponentRegistry;
import unnamed.ConfidentialRequestRouter;
import unnamed.DiagnosisDelegate;
import unnamed.FragmentUtils2;
import unnamed.NullChecks;
import unnamed.Provider;
import unnamed.Provider2;
import unnamed.ReflectionFactoryHolder;
import unnamed.SchedulerProvider;
import unnamed.SelectedEhrIdSource;
import unnamed.SelectedEhrLiveDataDelegate;
import unnamed.SelectedEhrLiveDataDelegateFactory;
import unnamed.SettingsStore;
import unnamed.SettingsStoreFactory;
import unnamed.UseCaseImpl;
import unnamed.UseCaseImplFactory;
import unnamed.VaccinationDelegate;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;
import unnamed.ZeroDataFactoryProvider;

public final class RecommendationsScreenViewModelProvider implements Provider {
  public final FragmentUtils2 module;

  public final Provider2<SchedulerProvider> schedulers;

  public final Provider2<RecommendationsScreenFragment> fragment;

  public final Provider2<SelectedEhrLiveDataDelegate> selectedEhrLiveDataDelegate;

  public final Provider2<DefaultZeroDataFactory> zeroDataFactory;

  public final Provider2<ConfidentialRequestRouter> generalRecommendationsViewModelDelegate;

  public final Provider2<DiagnosisDelegate> potentialDiagnosisViewModelDelegate;

  public final Provider2<SelectedEhrIdSource> getSelectedEhrIdUseCase;

  public final Provider2<SettingsStore> countersRepository;

  public final Provider2<AppComponentHolder> personalRecommendationViewModelDelegate;

  public final Provider2<VaccinationDelegate> vaccinationViewModelDelegate;

  public final Provider2<UseCaseImpl> ehrGuardDelegate;

  /**
   * Arguments come in an order unlike the field declarations: fragment and
   * selectedEhrLiveDataDelegate come before schedulers. Each argument is assigned by name, so the
   * two orders are independent.
   */
  public RecommendationsScreenViewModelProvider(FragmentUtils2 module,
      Provider2<RecommendationsScreenFragment> fragment,
      SelectedEhrLiveDataDelegateFactory selectedEhrLiveDataDelegate,
      Provider2<SchedulerProvider> schedulers, ZeroDataFactoryProvider zeroDataFactory,
      Provider2<ConfidentialRequestRouter> generalRecommendationsViewModelDelegate,
      Provider2<DiagnosisDelegate> potentialDiagnosisViewModelDelegate,
      Provider2<SelectedEhrIdSource> getSelectedEhrIdUseCase,
      SettingsStoreFactory countersRepository,
      Provider2<AppComponentHolder> personalRecommendationViewModelDelegate,
      Provider2<VaccinationDelegate> vaccinationViewModelDelegate,
      UseCaseImplFactory ehrGuardDelegate) {
    this.module = module;
    this.fragment = fragment;
    // SelectedEhrLiveDataDelegateFactory, ZeroDataFactoryProvider, SettingsStoreFactory and
    // UseCaseImplFactory are assigned straight to Provider2 fields, so they are only used through
    // get() like the other sources.
    this.selectedEhrLiveDataDelegate = selectedEhrLiveDataDelegate;
    this.schedulers = schedulers;
    this.zeroDataFactory = zeroDataFactory;
    this.generalRecommendationsViewModelDelegate = generalRecommendationsViewModelDelegate;
    this.potentialDiagnosisViewModelDelegate = potentialDiagnosisViewModelDelegate;
    this.getSelectedEhrIdUseCase = getSelectedEhrIdUseCase;
    this.countersRepository = countersRepository;
    this.personalRecommendationViewModelDelegate = personalRecommendationViewModelDelegate;
    this.vaccinationViewModelDelegate = vaccinationViewModelDelegate;
    this.ehrGuardDelegate = ehrGuardDelegate;
  }

  @Override
  public final Object get() {
    // Sources are resolved in constructor order, not field order, and all eleven are fetched
    // before the module and parameter checks, so a provider that throws fails first.
    RecommendationsScreenFragment fragment = this.fragment.get();
    SelectedEhrLiveDataDelegate selectedEhrLiveDataDelegate = this.selectedEhrLiveDataDelegate.get();
    SchedulerProvider schedulers = this.schedulers.get();
    DefaultZeroDataFactory zeroDataFactory = this.zeroDataFactory.get();
    ConfidentialRequestRouter generalRecommendationsViewModelDelegate = this.generalRecommendationsViewModelDelegate.get();
    DiagnosisDelegate potentialDiagnosisViewModelDelegate = this.potentialDiagnosisViewModelDelegate.get();
    SelectedEhrIdSource getSelectedEhrIdUseCase = this.getSelectedEhrIdUseCase.get();
    SettingsStore countersRepository = this.countersRepository.get();
    AppComponentHolder personalRecommendationViewModelDelegate = this.personalRecommendationViewModelDelegate.get();
    VaccinationDelegate vaccinationViewModelDelegate = this.vaccinationViewModelDelegate.get();
    UseCaseImpl ehrGuardDelegate = this.ehrGuardDelegate.get();
    // null check on the module
    module.getClass();
    // The checks follow the fetch order, and each is labelled with the name of the value it
    // inspects.
    NullChecks.checkNotNullParameter("fragment", fragment);
    NullChecks.checkNotNullParameter("selectedEhrLiveDataDelegate", selectedEhrLiveDataDelegate);
    NullChecks.checkNotNullParameter("schedulers", schedulers);
    NullChecks.checkNotNullParameter("zeroDataFactory", zeroDataFactory);
    NullChecks.checkNotNullParameter("generalRecommendationsViewModelDelegate", generalRecommendationsViewModelDelegate);
    NullChecks.checkNotNullParameter("potentialDiagnosisViewModelDelegate", potentialDiagnosisViewModelDelegate);
    NullChecks.checkNotNullParameter("getSelectedEhrIdUseCase", getSelectedEhrIdUseCase);
    NullChecks.checkNotNullParameter("countersRepository", countersRepository);
    NullChecks.checkNotNullParameter("personalRecommendationViewModelDelegate", personalRecommendationViewModelDelegate);
    NullChecks.checkNotNullParameter("vaccinationViewModelDelegate", vaccinationViewModelDelegate);
    NullChecks.checkNotNullParameter("ehrGuardDelegate", ehrGuardDelegate);
    // The initializer takes ten values in its own order, from schedulers to ehrGuardDelegate,
    // which differs from the fetch order. The fragment is excluded because it only acts as the
    // store owner below.
    RecommendationsScreenModule$provideViewModel$1 initializer = new RecommendationsScreenModule$provideViewModel$1(schedulers, selectedEhrLiveDataDelegate, potentialDiagnosisViewModelDelegate, generalRecommendationsViewModelDelegate, zeroDataFactory, personalRecommendationViewModelDelegate, vaccinationViewModelDelegate, countersRepository, getSelectedEhrIdUseCase, ehrGuardDelegate);
    ViewModelFactoryBuilder factoryBuilder = new ViewModelFactoryBuilder();
    // Registered under the Kotlin class that ReflectionFactoryHolder gives for
    // RecommendationsViewModel, the same class requested from ViewModelProvider below.
    factoryBuilder.addInitializer(ReflectionFactoryHolder.getOrCreateKotlinClass(RecommendationsViewModel.class), initializer);
    ViewModelFactory viewModelFactory = factoryBuilder.build();
    // An instance already kept in the fragment's ViewModelStore for this class is returned as is.
    // The factory and initializer run only when none exists, so on later calls the values fetched
    // above are not passed on.
    RecommendationsViewModel provideDelegate = new ViewModelProvider(fragment, viewModelFactory).get(RecommendationsViewModel.class);
    // The instance passes through ComponentRegistry.checkProvidesNonNull before it is returned.
    ComponentRegistry.checkProvidesNonNull(provideDelegate);
    return provideDelegate;
  }
}
