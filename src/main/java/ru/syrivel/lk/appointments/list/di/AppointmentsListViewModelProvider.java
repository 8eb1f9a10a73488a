/*
 * Builds or retrieves the AppointmentsViewModel2 used by the appointments-list screen each time
 * get() is called. get() resolves the fragment, schedulers, state storage, survey-update storage,
 * onboarding delegate and switch-tab arguments from their providers and checks them for null. It
 * then gives these values, along with three providers it leaves unresolved, to an
 * AppointmentsListViewModelCreator. That creator is registered in a ViewModelFactory, and an
 * androidx ViewModelProvider scoped to the fragment returns the stored instance or asks the
 * factory for a new one. The constructor only stores its arguments.
 */
package ru.syrivel.lk.appointments.list.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.appointments.list.arguments.AppointmentsListSwitchTabToPastArguments;
import ru.syrivel.lk.appointments.list.view.AppointmentsListFragment;

import unnamed.AppHelpers2;
import unnamed.AppointmentHelpers;
import unnamed.AppointmentScreen;
import unnamed.AppointmentsViewModel2;
import unnamed.NullChecks;
import unnamed.Provider;
import unnamed.Provider2;
import unnamed.ReflectionFactoryHolder;
import unnamed.SchedulerProvider;
import unnamed.ServiceInfoDecorator;
import unnamed.ServiceInfoUseCase;
import unnamed.ServiceInfoUseCaseProvider;
import unnamed.SortablePagedListViewModelDelegate;
import unnamed.SurveyListNeedUpdateStorage;
import unnamed.OnboardingDelegate;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;

/**
 * Each field is a provider that is resolved only when get() runs, so building this object fetches
 * no dependencies.
 */
public final class AppointmentsListViewModelProvider implements Provider {
   /**
    * Supplies the fragment whose ViewModelStore scopes the view model, so the view model lives as
    * long as that fragment's store.
    */
   public final Provider2<AppointmentsListFragment> fragmentProvider;

   public final AppHelpers2 component;

   /**
    * Unlike most dependencies, this provider is handed to the creator itself rather than the value
    * it supplies.
    */
   public final Provider2<ServiceInfoUseCase> serviceInfoUseCase;

   public final Provider2<SchedulerProvider> schedulers;

   public final Provider2<AppointmentScreen> appointmentsListStateStorage;

   public final Provider2<ServiceInfoDecorator> serviceInfoDecorator;

   public final Provider2<AppointmentsListSwitchTabToPastArguments> switchTabArgumentsProvider;

   public final Provider2<SortablePagedListViewModelDelegate> sortablePagedListViewModelDelegate;

   public final Provider2<SurveyListNeedUpdateStorage> surveyListNeedUpdateStorage;

   public final Provider2<OnboardingDelegate> onboardingDynamicDelegate;

   @Override
   public final Object get() {
      // All of these providers are resolved on every call, even when ViewModelProvider later
      // returns an existing instance and the creator goes unused.
      AppointmentsListFragment fragment = this.fragmentProvider.get();
      SchedulerProvider schedulers0 = this.schedulers.get();
      AppointmentScreen appointmentsListStateStorage0 = this.appointmentsListStateStorage.get();
      SurveyListNeedUpdateStorage surveyListNeedUpdateStorage0 = this.surveyListNeedUpdateStorage.get();
      OnboardingDelegate onboardingDynamicDelegate0 = this.onboardingDynamicDelegate.get();
      AppointmentsListSwitchTabToPastArguments switchTabArguments0 = this.switchTabArgumentsProvider.get();
      // Null check on the module
      this.component.getClass();
      NullChecks.checkNotNullParameter("fragment", fragment);
      NullChecks.checkNotNullParameter("schedulers", schedulers0);
      // For the three dependencies passed on unresolved, the check applies to the provider object,
      // not to the value it would supply.
      NullChecks.checkNotNullParameter("sortablePagedListViewModelDelegate", this.sortablePagedListViewModelDelegate);
      NullChecks.checkNotNullParameter("appointmentsListStateStorage", appointmentsListStateStorage0);
      NullChecks.checkNotNullParameter("surveyListNeedUpdateStorage", surveyListNeedUpdateStorage0);
      NullChecks.checkNotNullParameter("onboardingDynamicDelegate", onboardingDynamicDelegate0);
      NullChecks.checkNotNullParameter("serviceInfoUseCase", this.serviceInfoUseCase);
      NullChecks.checkNotNullParameter("serviceInfoDecorator", this.serviceInfoDecorator);
      // The creator takes its arguments in its own order: the three providers first, then the
      // resolved values, which differs from the constructor's order.
      AppointmentsListViewModelCreator factory = new AppointmentsListViewModelCreator(this.sortablePagedListViewModelDelegate, this.serviceInfoUseCase, this.serviceInfoDecorator, switchTabArguments0, schedulers0, onboardingDynamicDelegate0, surveyListNeedUpdateStorage0, appointmentsListStateStorage0);
      ViewModelFactoryBuilder builder = new ViewModelFactoryBuilder();
      // The factory map is keyed by the class object from
      // ReflectionFactoryHolder.getOrCreateKotlinClass, so a request for AppointmentsViewModel2
      // finds this creator.
      builder.put(ReflectionFactoryHolder.getOrCreateKotlinClass(AppointmentsViewModel2.class), factory);
      ViewModelFactory viewModelFactory = builder.build();
      // ViewModelProvider keeps the instance in the fragment's ViewModelStore, so repeated get()
      // calls for the same fragment yield one view model and the factory runs only on the first
      // request.
      AppointmentsViewModel2 viewModel = (new ViewModelProvider(fragment, viewModelFactory)).get(AppointmentsViewModel2.class);
      AppointmentHelpers.checkProvidesNonNull(viewModel);
      return viewModel;
   }

   /**
    * The raw Provider2 arguments are assigned to generic fields without checks, so a provider that
    * supplies the wrong type fails only when get() uses its value.
    */
   public AppointmentsListViewModelProvider(AppHelpers2 component, Provider2 fragmentProvider, Provider2 schedulers, Provider2 sortablePagedListViewModelDelegate, Provider2 appointmentsListStateStorage, Provider2 surveyListNeedUpdateStorage, Provider2 onboardingDynamicDelegate, ServiceInfoUseCaseProvider serviceInfoUseCase, Provider2 serviceInfoDecorator, Provider2 switchTabArgumentsProvider) {
      super();
      this.component = component;
      this.fragmentProvider = fragmentProvider;
      this.schedulers = schedulers;
      this.sortablePagedListViewModelDelegate = sortablePagedListViewModelDelegate;
      this.appointmentsListStateStorage = appointmentsListStateStorage;
      this.surveyListNeedUpdateStorage = surveyListNeedUpdateStorage;
      this.onboardingDynamicDelegate = onboardingDynamicDelegate;
      this.serviceInfoUseCase = serviceInfoUseCase;
      this.serviceInfoDecorator = serviceInfoDecorator;
      this.switchTabArgumentsProvider = switchTabArgumentsProvider;
   }
}
