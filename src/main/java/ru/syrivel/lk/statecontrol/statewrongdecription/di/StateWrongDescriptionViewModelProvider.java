/*
 * Builds the WrongDescriptionViewModel for a StateWrongDescriptionFragment and scopes it to that
 * fragment through the androidx ViewModelProvider. The constructor only stores the injected
 * providers. Each get() call resolves the fragment and the doctor-request use case and runs
 * NullChecks on those values and on the other providers. It then passes them to a generated
 * initializer registered for WrongDescriptionViewModel, and obtains the instance from the
 * fragment's ViewModel store. A later call for the same fragment reuses the ViewModel already in
 * that store.
 */
package ru.syrivel.lk.statecontrol.statewrongdecription.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.statecontrol.statewrongdecription.arguments.StateWrongDescriptionArguments;
import ru.syrivel.lk.statecontrol.statewrongdecription.view.StateWrongDescriptionFragment;

import unnamed.AppSchedulers;
import unnamed.AppointmentHelpers;
import unnamed.BindingFactory;
import unnamed.BindingProvider;
import unnamed.DoctorsWrapper;
import unnamed.EventTracker;
import unnamed.ExceptionMessageMapper;
import unnamed.ExceptionMessageMapperProvider;
import unnamed.NullChecks;
import unnamed.ReflectionFactoryHolder;
import unnamed.ResourceProvider;
import unnamed.ViewModelFactoryBuilder;
import unnamed.WrongDescriptionModule;
import unnamed.WrongDescriptionViewModel;

public final class StateWrongDescriptionViewModelProvider implements BindingFactory {
   public final BindingProvider<StateWrongDescriptionArguments> argumentsProvider;
   public final BindingProvider<ExceptionMessageMapper> errorMessageFactoryProvider;
   public final BindingProvider<EventTracker> eventTrackerProvider;
   public final BindingProvider<StateWrongDescriptionFragment> fragmentProvider;
   public final WrongDescriptionModule module;
   public final BindingProvider<ResourceProvider> resourcesManagerProvider;
   public final BindingProvider<AppSchedulers> schedulersProvider;
   public final BindingProvider<DoctorsWrapper> sendRequestCallDoctorUseCaseProvider;

   /**
    * The error-message provider arrives as ExceptionMessageMapperProvider and is stored in a
    * BindingProvider<ExceptionMessageMapper> field, while the other providers arrive raw and are
    * narrowed by their field types.
    */
   public StateWrongDescriptionViewModelProvider(WrongDescriptionModule module, BindingProvider fragmentProvider, BindingProvider eventTrackerProvider, BindingProvider resourcesManagerProvider, BindingProvider argumentsProvider, BindingProvider sendRequestCallDoctorUseCaseProvider, BindingProvider schedulersProvider, ExceptionMessageMapperProvider errorMessageFactoryProvider) {
      this.module = module;
      this.fragmentProvider = fragmentProvider;
      this.eventTrackerProvider = eventTrackerProvider;
      this.resourcesManagerProvider = resourcesManagerProvider;
      this.argumentsProvider = argumentsProvider;
      this.sendRequestCallDoctorUseCaseProvider = sendRequestCallDoctorUseCaseProvider;
      this.schedulersProvider = schedulersProvider;
      this.errorMessageFactoryProvider = errorMessageFactoryProvider;
   }

   @Override
   public Object get() {
      // Only the fragment and the doctor-request use case are resolved here, on every call, even
      // if the store already has a ViewModel. The arguments, unlike in the state-condition
      // provider, stay a provider.
      StateWrongDescriptionFragment fragment = this.fragmentProvider.get();
      DoctorsWrapper sendRequestCallDoctorUseCase = this.sendRequestCallDoctorUseCaseProvider.get();
      BindingProvider<EventTracker> eventTrackerProvider = this.eventTrackerProvider;
      BindingProvider<ResourceProvider> resourcesManagerProvider = this.resourcesManagerProvider;
      BindingProvider<StateWrongDescriptionArguments> argumentsProvider = this.argumentsProvider;
      BindingProvider<AppSchedulers> schedulersProvider = this.schedulersProvider;
      BindingProvider<ExceptionMessageMapper> errorMessageFactoryProvider = this.errorMessageFactoryProvider;
      // The checks on the fragment and the use case test resolved instances; the remaining checks
      // only test that each provider reference is present.
      NullChecks.checkNotNull("fragment", fragment);
      NullChecks.checkNotNull("eventTracker", eventTrackerProvider);
      NullChecks.checkNotNull("resourcesManager", resourcesManagerProvider);
      NullChecks.checkNotNull("args", argumentsProvider);
      NullChecks.checkNotNull("sendRequestCallDoctorUseCase", sendRequestCallDoctorUseCase);
      NullChecks.checkNotNull("schedulers", schedulersProvider);
      NullChecks.checkNotNull("errorMessageFactory", errorMessageFactoryProvider);
      // The initializer receives one resolved instance and five providers, in an order that
      // differs from the constructor's, so changes must keep this argument order.
      StateWrongDescriptionModule$provideStateWrongDescriptionViewModel$1 initializer = new StateWrongDescriptionModule$provideStateWrongDescriptionViewModel$1(argumentsProvider, resourcesManagerProvider, sendRequestCallDoctorUseCase, schedulersProvider, errorMessageFactoryProvider, eventTrackerProvider);
      ViewModelFactoryBuilder factoryBuilder = new ViewModelFactoryBuilder();
      // The initializer is keyed by the Kotlin class of WrongDescriptionViewModel, which matches
      // the class requested on the next line.
      factoryBuilder.addInitializer(ReflectionFactoryHolder.getOrCreateKotlinClass(WrongDescriptionViewModel.class), initializer);
      // The fragment acts as the ViewModelStoreOwner, so the factory is consulted only when no
      // WrongDescriptionViewModel exists in its store yet.
      WrongDescriptionViewModel viewModel = new ViewModelProvider(fragment, factoryBuilder.build()).get(WrongDescriptionViewModel.class);
      AppointmentHelpers.checkProvidesNonNull(viewModel);
      return viewModel;
   }
}
