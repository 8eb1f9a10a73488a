/*
 * Supplies an AppointmentPatientViewModel bound to a PersonalRecommendationFragment each time
 * get() is called. The constructor only stores the module and five Provider2 sources. get()
 * resolves them, passes each value to NullChecks under its parameter name, and packs all but the
 * fragment into a PersonalRecommendationModule$provideViewModel$1 initializer. That initializer is
 * registered with a ViewModelFactoryBuilder for the view model's class. The built factory and the
 * fragment then go to AndroidX ViewModelProvider, which returns the instance kept in the
 * fragment's store or creates one.
 */
package ru.syrivel.lk.recommendations.personal.screen.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.recommendations.personal.screen.view.PersonalRecommendationFragment;

import unnamed.AppointmentPatientViewModel;
import unnamed.ComponentRegistry;
import unnamed.ItemHolder7;
import unnamed.NullChecks;
import unnamed.Provider;
import unnamed.Provider2;
import unnamed.ReflectionFactoryHolder;
import unnamed.SchedulerProvider;
import unnamed.ServiceInfoRepository;
import unnamed.ServiceInfoRepositoryFactory;
import unnamed.ServiceProvider;
import unnamed.SinkFactory;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;

public final class PersonalRecommendationViewModelProvider implements Provider {
  public final SinkFactory module;

  public final Provider2<SchedulerProvider> schedulers;

  public final Provider2<PersonalRecommendationFragment> fragment;

  public final Provider2<ServiceProvider> selectedEhrAppointmentDataProviderFabric;

  public final Provider2<ItemHolder7> requestCheckupCallUseCase;

  public final Provider2<ServiceInfoRepository> getFormattedServicePhoneUseCase;

  public PersonalRecommendationViewModelProvider(SinkFactory module,
      Provider2<SchedulerProvider> schedulers, Provider2<PersonalRecommendationFragment> fragment,
      Provider2<ServiceProvider> selectedEhrAppointmentDataProviderFabric,
      Provider2<ItemHolder7> requestCheckupCallUseCase,
      ServiceInfoRepositoryFactory getFormattedServicePhoneUseCase) {
    this.module = module;
    this.schedulers = schedulers;
    this.fragment = fragment;
    this.selectedEhrAppointmentDataProviderFabric = selectedEhrAppointmentDataProviderFabric;
    this.requestCheckupCallUseCase = requestCheckupCallUseCase;
    this.getFormattedServicePhoneUseCase = getFormattedServicePhoneUseCase;
  }

  @Override
  public final Object get() {
    // All five dependencies are fetched before the module check and the parameter checks, so a
    // provider that throws fails ahead of them.
    SchedulerProvider schedulers = this.schedulers.get();
    PersonalRecommendationFragment fragment = this.fragment.get();
    ServiceProvider selectedEhrAppointmentDataProviderFabric = this.selectedEhrAppointmentDataProviderFabric.get();
    ItemHolder7 requestCheckupCallUseCase = this.requestCheckupCallUseCase.get();
    ServiceInfoRepository getFormattedServicePhoneUseCase = this.getFormattedServicePhoneUseCase.get();
    // null check on the module
    module.getClass();
    NullChecks.checkNotNullParameter("schedulers", schedulers);
    NullChecks.checkNotNullParameter("fragment", fragment);
    NullChecks.checkNotNullParameter("selectedEhrAppointmentDataProviderFabric", selectedEhrAppointmentDataProviderFabric);
    NullChecks.checkNotNullParameter("requestCheckupCallUseCase", requestCheckupCallUseCase);
    NullChecks.checkNotNullParameter("getFormattedServicePhoneUseCase", getFormattedServicePhoneUseCase);
    // The fragment is left out of the initializer because it serves only as the store owner for
    // ViewModelProvider below.
    PersonalRecommendationModule$provideViewModel$1 initializer = new PersonalRecommendationModule$provideViewModel$1(schedulers, selectedEhrAppointmentDataProviderFabric, requestCheckupCallUseCase, getFormattedServicePhoneUseCase);
    ViewModelFactoryBuilder factoryBuilder = new ViewModelFactoryBuilder();
    // The key is the Kotlin class that ReflectionFactoryHolder gives for
    // AppointmentPatientViewModel, the same class requested from ViewModelProvider below.
    factoryBuilder.addInitializer(ReflectionFactoryHolder.getOrCreateKotlinClass(AppointmentPatientViewModel.class), initializer);
    ViewModelFactory viewModelFactory = factoryBuilder.build();
    // ViewModelProvider returns the instance already stored for this class in the fragment's
    // ViewModelStore. It calls the factory, and so the initializer, only when none exists, so on a
    // repeat call the values fetched above do not reach the instance.
    AppointmentPatientViewModel provideDelegate = new ViewModelProvider(fragment, viewModelFactory).get(AppointmentPatientViewModel.class);
    ComponentRegistry.checkProvidesNonNull(provideDelegate);
    return provideDelegate;
  }
}
