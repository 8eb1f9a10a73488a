/*
 * Supplies the checkup detail screen's view model to the dependency graph. get resolves the
 * fragment and bundles the other dependency providers into an initializer. It registers that
 * initializer in a one-entry factory and asks an androidx ViewModelProvider scoped to the fragment
 * for the view model. The fragment's ViewModelStore owns the result, so later calls against the
 * same store return the instance already held there instead of building another.
 */
package ru.syrivel.lk.pediatrics.checkup.detail.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.pediatrics.checkup.detail.view.PediatricsCheckupDetailInfoArguments;
import ru.syrivel.lk.pediatrics.checkup.detail.view.PediatricsCheckupDetailInfoFragment;

import unnamed.ApiHolder2;
import unnamed.AppointmentHelpers;
import unnamed.EventTracker;
import unnamed.NullChecks;
import unnamed.PediatricsCheckupDetailViewModel;
import unnamed.Provider;
import unnamed.Provider2;
import unnamed.ReflectionFactoryHolder;
import unnamed.ResourcesOwner;
import unnamed.SchedulerProvider;
import unnamed.ServiceProvider;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;

public final class PediatricsCheckupDetailViewModelProvider implements Provider {
   public final ResourcesOwner module;
   /**
    * This is the only provider that get calls directly. The other five are handed to the
    * initializer still unresolved.
    */
   public final Provider2<PediatricsCheckupDetailInfoFragment> fragmentProvider;
   public final Provider2<SchedulerProvider> schedulersProvider;
   public final Provider2<ApiHolder2> getDetailInfoUseCaseProvider;
   public final Provider2<PediatricsCheckupDetailInfoArguments> argumentsProvider;
   public final Provider2<ServiceProvider> dataProviderFabricProvider;
   public final Provider2<EventTracker> eventTrackerProvider;

   public PediatricsCheckupDetailViewModelProvider(ResourcesOwner module, Provider2<PediatricsCheckupDetailInfoFragment> fragmentProvider, Provider2<SchedulerProvider> schedulersProvider, Provider2<ApiHolder2> getDetailInfoUseCaseProvider, Provider2<PediatricsCheckupDetailInfoArguments> argumentsProvider, Provider2<ServiceProvider> dataProviderFabricProvider, Provider2<EventTracker> eventTrackerProvider) {
      this.module = module;
      this.fragmentProvider = fragmentProvider;
      this.schedulersProvider = schedulersProvider;
      this.getDetailInfoUseCaseProvider = getDetailInfoUseCaseProvider;
      this.argumentsProvider = argumentsProvider;
      this.dataProviderFabricProvider = dataProviderFabricProvider;
      this.eventTrackerProvider = eventTrackerProvider;
   }

   @Override
   public final Object get() {
      // The fragment is needed right away as the ViewModelStoreOwner, which is why it is resolved
      // here rather than deferred like the remaining dependencies.
      PediatricsCheckupDetailInfoFragment fragment = this.fragmentProvider.get();
      NullChecks.checkNotNullParameter("fragment", fragment);
      // Each provider is read into a local and run through the null check under its own label. The
      // label strings are what the check reports, so keep them in step if a dependency is renamed.
      Provider2<SchedulerProvider> schedulers = this.schedulersProvider;
      NullChecks.checkNotNullParameter("schedulers", schedulers);
      Provider2<ApiHolder2> pediatricsCheckupGetDetailInfoUseCase = this.getDetailInfoUseCaseProvider;
      NullChecks.checkNotNullParameter("pediatricsCheckupGetDetailInfoUseCase", pediatricsCheckupGetDetailInfoUseCase);
      Provider2<PediatricsCheckupDetailInfoArguments> arguments = this.argumentsProvider;
      NullChecks.checkNotNullParameter("arguments", arguments);
      Provider2<ServiceProvider> selectedEhrAppointmentDataProviderFabric = this.dataProviderFabricProvider;
      NullChecks.checkNotNullParameter("selectedEhrAppointmentDataProviderFabric", selectedEhrAppointmentDataProviderFabric);
      Provider2<EventTracker> eventTracker = this.eventTrackerProvider;
      NullChecks.checkNotNullParameter("eventTracker", eventTracker);
      // The initializer receives providers rather than instances, in this argument order, so it
      // decides when each dependency is obtained. It only takes part when the fragment's store
      // does not yet hold the view model.
      PediatricsCheckupDetailInfoModule$providePediatricsDetailViewModel$1 viewModelInitializer = new PediatricsCheckupDetailInfoModule$providePediatricsDetailViewModel$1(schedulers, pediatricsCheckupGetDetailInfoUseCase, arguments, selectedEhrAppointmentDataProviderFabric, eventTracker);
      ViewModelFactoryBuilder factoryBuilder = new ViewModelFactoryBuilder();
      // The factory holds exactly this one entry, keyed by the Kotlin class of
      // PediatricsCheckupDetailViewModel. That key has to correspond to the class requested two
      // lines below, or the factory has no initializer for the request.
      factoryBuilder.put(ReflectionFactoryHolder.getOrCreateKotlinClass(PediatricsCheckupDetailViewModel.class), viewModelInitializer);
      ViewModelFactory factory = factoryBuilder.build();
      // ViewModelProvider.get returns the instance already kept in the fragment's store when there
      // is one and invokes the factory only when there is not.
      PediatricsCheckupDetailViewModel viewModel = new ViewModelProvider(fragment, factory).get(PediatricsCheckupDetailViewModel.class);
      AppointmentHelpers.checkProvidesNonNull(viewModel);
      return viewModel;
   }
}
