/*
 * One provider class serves three unrelated bindings, chosen by $index at construction. Index 0
 * yields an AppointmentFullCell view model scoped to an AppointmentPreparationFragment through a
 * factory. Index 1 builds a new AppointmentAnalyticsScreen on each call, and any other index
 * builds a new DoctorScheduleMapper2. The module and the three provider fields change meaning with
 * the index, so callers must pass objects whose types match that branch's casts.
 */
package ru.syrivel.lk.appointments.preparation.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.appointments.preparation.arguments.AppointmentPreparationArguments;
import ru.syrivel.lk.appointments.preparation.view.AppointmentPreparationFragment;

import unnamed.AppointmentAnalyticsScreen;
import unnamed.AppointmentFullCell;
import unnamed.AppointmentHelpers;
import unnamed.AppointmentSourceProvider;
import unnamed.CollectionArrays;
import unnamed.DateTimeFormatter2;
import unnamed.DoctorScheduleMapper2;
import unnamed.FragmentNavUtils;
import unnamed.ObjectLookupAdapter;
import unnamed.ParameterChecks;
import unnamed.Provider2;
import unnamed.Provider3;
import unnamed.ReflectionFactoryHolder;
import unnamed.ResourceProvider;
import unnamed.RetrofitHolder;
import unnamed.ServiceProxyFactory;
import unnamed.SessionService;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;

public final class AppointmentPreparationProvider implements Provider2 {
  /**
   * Values 0 and 1 have their own cases. Every other value, negatives included, falls through to
   * the DoctorScheduleMapper2 branch after the switch.
   */
  public final int $index;

  public final Object module;

  public final Provider3 eventTrackerProvider;

  public final Provider3 primaryProvider;

  public final Provider3 argsProvider;

  /**
   * Arguments are stored by position, not by name: eventTrackerProvider keeps the second argument
   * (fragmentProvider), primaryProvider keeps the third (eventTrackerProvider), and argsProvider
   * keeps the fourth. Each branch of get() reads them in that positional order.
   */
  public AppointmentPreparationProvider(Object module,
      Provider3 fragmentProvider,
      Provider3 eventTrackerProvider,
      Provider3 argsProvider, int $index) {
    this.$index = $index;
    this.module = module;
    this.eventTrackerProvider = fragmentProvider;
    this.primaryProvider = eventTrackerProvider;
    this.argsProvider = argsProvider;
  }

  @Override
  public final Object get() {
    AppointmentFullCell vccViewModel3;
    AppointmentAnalyticsScreen vccViewModel2;
    switch (this.$index) {
      case 0:
        CollectionArrays preparationModule = (CollectionArrays)this.module;
        // In this branch eventTrackerProvider supplies the fragment, which becomes the store owner
        // for the view model below.
        AppointmentPreparationFragment fragment = (AppointmentPreparationFragment)this.eventTrackerProvider.get();
        // null check on the module
        preparationModule.getClass();
        ParameterChecks.checkNotNullParameter("fragment", fragment);
        // primaryProvider and argsProvider are checked as provider objects. Only argsProvider is
        // then resolved, so primaryProvider reaches the initializer unresolved.
        ParameterChecks.checkNotNullParameter("eventTracker", this.primaryProvider);
        ParameterChecks.checkNotNullParameter("args", this.argsProvider);
        AppointmentPreparationArguments arguments = (AppointmentPreparationArguments)this.argsProvider.get();
        AppointmentPreparationModule$provideAppointmentPreparationViewModel$1 initializer = new AppointmentPreparationModule$provideAppointmentPreparationViewModel$1(this.primaryProvider,
            arguments);
        ViewModelFactoryBuilder factoryBuilder = new ViewModelFactoryBuilder();
        factoryBuilder.addInitializer(ReflectionFactoryHolder.getOrCreateKotlinClass(AppointmentFullCell.class), initializer);
        ViewModelFactory factory = factoryBuilder.build();
        // If the fragment's ViewModelStore already holds an AppointmentFullCell, that instance is
        // returned. Only otherwise does the factory run the initializer.
        vccViewModel3 = new ViewModelProvider(fragment, factory).get(AppointmentFullCell.class);
        AppointmentHelpers.checkNotNullFromProvides(vccViewModel3);
        return vccViewModel3;
      case 1:
        FragmentNavUtils navModule = (FragmentNavUtils)this.module;
        // With index 1, the second, third and fourth constructor arguments must yield an
        // AppointmentSourceProvider, a SessionService and an ObjectLookupAdapter in that order, or
        // these casts throw ClassCastException.
        AppointmentSourceProvider schedulers = (AppointmentSourceProvider)this.eventTrackerProvider.get();
        SessionService eventTracker = (SessionService)this.primaryProvider.get();
        ObjectLookupAdapter downloadVaccinationFileUseCase = (ObjectLookupAdapter)this.argsProvider.get();
        navModule.getClass();
        ParameterChecks.checkNotNullParameter("schedulers", schedulers);
        ParameterChecks.checkNotNullParameter("eventTracker", eventTracker);
        ParameterChecks.checkNotNullParameter("downloadVaccinationFileUseCase", downloadVaccinationFileUseCase);
        // No ViewModelProvider is involved here, so each get() returns a fresh instance that
        // belongs to no store.
        vccViewModel2 = new AppointmentAnalyticsScreen(schedulers, eventTracker, downloadVaccinationFileUseCase);
        return vccViewModel2;
    } 
    // Reached for any index other than 0 and 1. The module must then be a RetrofitHolder, or the
    // cast throws.
    RetrofitHolder sched = (RetrofitHolder)this.module;
    ServiceProxyFactory vaccinationTypeRegexValidator = (ServiceProxyFactory)this.eventTrackerProvider.get();
    DateTimeFormatter2 dateTimeFormatter = (DateTimeFormatter2)this.primaryProvider.get();
    ResourceProvider resourcesManager = (ResourceProvider)this.argsProvider.get();
    sched.getClass();
    // The check labels differ from the local names. An error therefore names errorBodyConverter or
    // doctorPhotoUrlResolver for the values fetched from eventTrackerProvider and primaryProvider.
    ParameterChecks.checkNotNullParameter("errorBodyConverter", vaccinationTypeRegexValidator);
    ParameterChecks.checkNotNullParameter("doctorPhotoUrlResolver", dateTimeFormatter);
    ParameterChecks.checkNotNullParameter("resourcesManager", resourcesManager);
    // The constructor order differs from the fetch order: resourcesManager comes first, then the
    // eventTrackerProvider value, then the primaryProvider value.
    DoctorScheduleMapper2 doctorScheduleMapper = new DoctorScheduleMapper2(resourcesManager, vaccinationTypeRegexValidator, dateTimeFormatter);
    return doctorScheduleMapper;
  }
}
