/*
 * Supplies the checkup list screen's view model, a PatientDataViewModel, to the dependency graph.
 * get resolves only the fragment and null-checks the seven other dependency providers. It passes
 * them unresolved to an initializer, registers that initializer in a single-entry factory, and
 * obtains the view model through an androidx ViewModelProvider scoped to the fragment. Reuse is
 * therefore decided by the fragment's ViewModelStore: a stored instance is returned as is, and the
 * initializer runs only when none exists.
 */
package ru.syrivel.lk.pediatrics.checkup.list.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.common.view.zerodata.ZeroDataFactory;
import ru.syrivel.lk.pediatrics.checkup.list.view.PediatricsCheckupListFragment;

import unnamed.AppointmentHelpers;
import unnamed.BoxedPayload;
import unnamed.CellsBuilder;
import unnamed.CommonUtils3;
import unnamed.EventTracker;
import unnamed.NullChecks;
import unnamed.PatientDataViewModel;
import unnamed.Provider;
import unnamed.Provider2;
import unnamed.ReflectionFactoryHolder;
import unnamed.ResultHolder4;
import unnamed.SchedulerProvider;
import unnamed.ServiceProvider;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;
import unnamed.ZeroDataFactoryProvider;

public final class PediatricsCheckupListViewModelProvider implements Provider {
   public final CommonUtils3 module;
   public final Provider2<PediatricsCheckupListFragment> fragmentProvider;
   public final Provider2<SchedulerProvider> schedulersProvider;
   public final Provider2<ResultHolder4> getAllDataUseCaseProvider;
   public final Provider2<BoxedPayload> updateUseCaseProvider;
   public final Provider2<CellsBuilder> cellsBuilderProvider;
   public final Provider2<ZeroDataFactory> zeroDataFactoryProvider;
   public final Provider2<EventTracker> eventTrackerProvider;
   public final Provider2<ServiceProvider> dataProviderFabricProvider;

   /**
    * The parameter order differs from the field order: eventTracker comes before cellsBuilder and
    * zeroDataFactory. Callers must follow this signature. zeroDataFactoryProvider is typed
    * ZeroDataFactoryProvider but stored in a Provider2<ZeroDataFactory> field, so that type has to
    * remain assignable to it.
    */
   public PediatricsCheckupListViewModelProvider(CommonUtils3 module, Provider2<PediatricsCheckupListFragment> fragmentProvider, Provider2<SchedulerProvider> schedulersProvider, Provider2<ResultHolder4> getAllDataUseCaseProvider, Provider2<BoxedPayload> updateUseCaseProvider, Provider2<EventTracker> eventTrackerProvider, Provider2<CellsBuilder> cellsBuilderProvider, ZeroDataFactoryProvider zeroDataFactoryProvider, Provider2<ServiceProvider> dataProviderFabricProvider) {
      this.module = module;
      this.fragmentProvider = fragmentProvider;
      this.schedulersProvider = schedulersProvider;
      this.getAllDataUseCaseProvider = getAllDataUseCaseProvider;
      this.updateUseCaseProvider = updateUseCaseProvider;
      this.eventTrackerProvider = eventTrackerProvider;
      this.cellsBuilderProvider = cellsBuilderProvider;
      this.zeroDataFactoryProvider = zeroDataFactoryProvider;
      this.dataProviderFabricProvider = dataProviderFabricProvider;
   }

   @Override
   public final Object get() {
      // Only the fragment is obtained eagerly, because the ViewModelProvider below needs it as the
      // store owner.
      PediatricsCheckupListFragment fragment = this.fragmentProvider.get();
      NullChecks.checkNotNullParameter("fragment", fragment);
      // Each dependency provider passes through the null check with its own label before reaching
      // the initializer. The labels are what the check reports, so rename them together with the
      // dependency.
      Provider2<SchedulerProvider> schedulers = this.schedulersProvider;
      NullChecks.checkNotNullParameter("schedulers", schedulers);
      Provider2<ResultHolder4> pediatricsCheckupGetAllDataUseCase = this.getAllDataUseCaseProvider;
      NullChecks.checkNotNullParameter("pediatricsCheckupGetAllDataUseCase", pediatricsCheckupGetAllDataUseCase);
      Provider2<BoxedPayload> pediatricsCheckupUpdateUseCase = this.updateUseCaseProvider;
      NullChecks.checkNotNullParameter("pediatricsCheckupUpdateUseCase", pediatricsCheckupUpdateUseCase);
      Provider2<EventTracker> eventTracker = this.eventTrackerProvider;
      NullChecks.checkNotNullParameter("eventTracker", eventTracker);
      Provider2<CellsBuilder> cellsBuilder = this.cellsBuilderProvider;
      NullChecks.checkNotNullParameter("cellsBuilder", cellsBuilder);
      Provider2<ZeroDataFactory> zeroDataFactory = this.zeroDataFactoryProvider;
      NullChecks.checkNotNullParameter("zeroDataFactory", zeroDataFactory);
      Provider2<ServiceProvider> selectedEhrAppointmentDataProviderFabric = this.dataProviderFabricProvider;
      NullChecks.checkNotNullParameter("selectedEhrAppointmentDataProviderFabric", selectedEhrAppointmentDataProviderFabric);
      // The initializer takes its arguments in yet another order: cellsBuilder and zeroDataFactory
      // come before eventTracker, and the data provider fabric comes last. Match this order rather
      // than the constructor's when adding a dependency.
      PediatricsCheckupListModule$providePaymentsListViewModel$1 viewModelInitializer = new PediatricsCheckupListModule$providePaymentsListViewModel$1(schedulers, pediatricsCheckupGetAllDataUseCase, pediatricsCheckupUpdateUseCase, cellsBuilder, zeroDataFactory, eventTracker, selectedEhrAppointmentDataProviderFabric);
      ViewModelFactoryBuilder factoryBuilder = new ViewModelFactoryBuilder();
      // The single factory entry is keyed by the Kotlin class of PatientDataViewModel, matching
      // the class requested from the provider on the next lines. A mismatch would leave that
      // request without an initializer.
      factoryBuilder.put(ReflectionFactoryHolder.getOrCreateKotlinClass(PatientDataViewModel.class), viewModelInitializer);
      ViewModelFactory factory = factoryBuilder.build();
      // When the fragment's ViewModelStore already holds a PatientDataViewModel, that instance is
      // returned and the factory is not consulted.
      PatientDataViewModel viewModel = new ViewModelProvider(fragment, factory).get(PatientDataViewModel.class);
      // The view model passes through this non-null check before it is returned as a plain Object
      // to the graph.
      AppointmentHelpers.checkProvidesNonNull(viewModel);
      return viewModel;
   }
}
