/*
 * Builds the medical-info survey view model for the decision survey dialog, scoped to that dialog
 * fragment. The constructor only stores the module and nine providers, and nothing is resolved
 * until get() is called. Each get() resolves every provider and checks each result by parameter
 * name. It then packs eight of them (all but the fragment) into one initializer and registers it
 * for MedicalInfoSurveyViewModel in a freshly built factory. AndroidX ViewModelProvider returns
 * the instance already held by the fragment's ViewModelStore, or creates one through the
 * initializer when none exists.
 */
package ru.syrivel.lk.decisions.details.survey.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.common.medicalinfo.survey.MedicalInfoSurveyDialogArguments;
import ru.syrivel.lk.common.medicalinfo.survey.view.MedicalInfoSurveyCellsBuilder;
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory;
import ru.syrivel.lk.decisions.details.survey.view.DecisionMedicalStuffSurveyDialogFragment;
import ru.syrivel.lk.survey.model.SurveyCellsHandler;

import unnamed.ReflectionFactoryHolder;
import unnamed.ArgSwitchingProvider;
import unnamed.GetSelectedEhrIdUseCase;
import unnamed.ViewUtils;
import unnamed.ParameterChecks;
import unnamed.ViewModelFactory;
import unnamed.MedicalInfoSurveyViewModel;
import unnamed.ZeroDataFactoryProvider;
import unnamed.CommonSendSurveyUseCase;
import unnamed.AppointmentSourceProvider;
import unnamed.AppointmentHelpers;
import unnamed.CommonGetSurveyUseCase;
import unnamed.Provider2;
import unnamed.SurveyCellsHandlerProvider;
import unnamed.ViewModelFactoryBuilder;
import unnamed.Provider3;
import unnamed.SwitchingProvider27;

public final class DecisionMedicalStuffSurveyViewModelFactory implements Provider2 {
   /**
    * Its only use is the getClass() call in get(), which fails fast when it is null; none of its
    * members are called.
    */
   public final ViewUtils module;

   public final Provider3<DecisionMedicalStuffSurveyDialogFragment> fragmentProvider;

   public final Provider3<MedicalInfoSurveyDialogArguments> argumentsProvider;

   public final Provider3<MedicalInfoSurveyCellsBuilder> cellsBuilderProvider;

   public final Provider3<SurveyCellsHandler> cellsHandlerProvider;

   public final Provider3<AppointmentSourceProvider> schedulersProvider;

   public final Provider3<DefaultZeroDataFactory> zeroDataFactoryProvider;

   public final Provider3<CommonGetSurveyUseCase> commonGetSurveyUseCaseProvider;

   public final Provider3<CommonSendSurveyUseCase> commonSendSurveyUseCaseProvider;

   public final Provider3<GetSelectedEhrIdUseCase> getSelectedEhrIdUseCaseProvider;

   /**
    * Four parameters have narrower provider types than their fields, which compiles only because
    * those types are Provider3 subtypes. Nothing is dereferenced here, so a null provider surfaces
    * only when get() runs.
    */
   public DecisionMedicalStuffSurveyViewModelFactory(ViewUtils module, Provider3 fragmentProvider, Provider3 argumentsProvider, Provider3 cellsBuilderProvider, SurveyCellsHandlerProvider cellsHandlerProvider, Provider3 schedulersProvider, ZeroDataFactoryProvider zeroDataFactoryProvider, ArgSwitchingProvider commonGetSurveyUseCaseProvider, SwitchingProvider27 commonSendSurveyUseCaseProvider, Provider3 getSelectedEhrIdUseCaseProvider) {
      this.module = module;
      this.fragmentProvider = fragmentProvider;
      this.argumentsProvider = argumentsProvider;
      this.cellsBuilderProvider = cellsBuilderProvider;
      this.cellsHandlerProvider = cellsHandlerProvider;
      this.schedulersProvider = schedulersProvider;
      this.zeroDataFactoryProvider = zeroDataFactoryProvider;
      this.commonGetSurveyUseCaseProvider = commonGetSurveyUseCaseProvider;
      this.commonSendSurveyUseCaseProvider = commonSendSurveyUseCaseProvider;
      this.getSelectedEhrIdUseCaseProvider = getSelectedEhrIdUseCaseProvider;
   }

   @Override
   public final Object get() {
      // All nine providers are resolved first, in field order, before any check runs, so a
      // provider that throws stops get() before any check or view model work.
      DecisionMedicalStuffSurveyDialogFragment fragment = this.fragmentProvider.get();
      MedicalInfoSurveyDialogArguments arguments = this.argumentsProvider.get();
      MedicalInfoSurveyCellsBuilder cellsBuilder = this.cellsBuilderProvider.get();
      SurveyCellsHandler cellsHandler = this.cellsHandlerProvider.get();
      AppointmentSourceProvider schedulers = this.schedulersProvider.get();
      DefaultZeroDataFactory zeroDataFactory = this.zeroDataFactoryProvider.get();
      CommonGetSurveyUseCase commonGetSurveyUseCase = this.commonGetSurveyUseCaseProvider.get();
      CommonSendSurveyUseCase commonSendSurveyUseCase = this.commonSendSurveyUseCaseProvider.get();
      GetSelectedEhrIdUseCase getSelectedEhrIdUseCase = this.getSelectedEhrIdUseCaseProvider.get();
      // getClass() on a null module throws NullPointerException; this is the module's only use in
      // the method.
      this.module.getClass();
      ParameterChecks.checkNotNull("fragment", fragment);
      ParameterChecks.checkNotNull("arguments", arguments);
      ParameterChecks.checkNotNull("cellsBuilder", cellsBuilder);
      ParameterChecks.checkNotNull("cellsHandler", cellsHandler);
      ParameterChecks.checkNotNull("schedulers", schedulers);
      ParameterChecks.checkNotNull("zeroDataFactory", zeroDataFactory);
      ParameterChecks.checkNotNull("commonGetSurveyUseCase", commonGetSurveyUseCase);
      ParameterChecks.checkNotNull("commonSendSurveyUseCase", commonSendSurveyUseCase);
      ParameterChecks.checkNotNull("getSelectedEhrIdUseCase", getSelectedEhrIdUseCase);
      // The fragment is left out of the initializer because it serves only as the ViewModelStore
      // owner below, so the view model receives the other eight dependencies.
      DecisionMedicalStuffSurveyModule$provideViewModel$1 initializer = new DecisionMedicalStuffSurveyModule$provideViewModel$1(arguments, schedulers, zeroDataFactory, cellsHandler, commonSendSurveyUseCase, commonGetSurveyUseCase, cellsBuilder, getSelectedEhrIdUseCase);
      ViewModelFactoryBuilder factoryBuilder = new ViewModelFactoryBuilder();
      // The initializer is keyed by the Kotlin class of MedicalInfoSurveyViewModel, the same type
      // requested from the provider below.
      factoryBuilder.addInitializer(ReflectionFactoryHolder.getOrCreateKotlinClass(MedicalInfoSurveyViewModel.class), initializer);
      ViewModelFactory factory = factoryBuilder.build();
      // Per AndroidX ViewModelProvider, a later get() on the same fragment returns the stored
      // instance, and the factory built above is then not consulted. For example, two calls during
      // one fragment lifetime yield one view model.
      MedicalInfoSurveyViewModel viewModel = new ViewModelProvider(fragment, factory).get(MedicalInfoSurveyViewModel.class);
      AppointmentHelpers.checkProvidesNonNull(viewModel);
      return viewModel;
   }
}
