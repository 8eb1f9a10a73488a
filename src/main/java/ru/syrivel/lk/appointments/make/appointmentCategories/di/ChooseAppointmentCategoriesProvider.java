/*
 * Supplies one of three view models, depending on a caseIndex fixed at construction, and reuses
 * the same nine slots for different dependencies in each case. Case 0 resolves the categories
 * screen's dependencies, wraps them in a ChooseAppointmentCategoriesViewModelFactory and obtains
 * ChooseAppointmentCategoriesViewModel through a fragment-scoped ViewModelProvider. Case 1 treats
 * module as ConfirmAppointmentSmsCodeModule and delegates to its provideConfirmSmsViewModel. Any
 * other index delegates to SummaryModule.INSTANCE.provideResultsViewModel. The field names match
 * case 0, so in the other cases each slot holds whatever the caller passed in that position, and
 * the casts in get() set its type.
 */
package ru.syrivel.lk.appointments.make.appointmentCategories.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.appointments.make.appointmentCategories.model.ChooseAppointmentCategoriesViewModel;
import ru.syrivel.lk.appointments.make.appointmentCategories.view.ChooseAppointmentCategoriesFragment;
import ru.syrivel.lk.appointments.make.confirm.sms.di.ConfirmAppointmentSmsCodeModule;
import ru.syrivel.lk.appointments.make.confirm.sms.view.ConfirmAppointmentSmsCodeDialogFragment;
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory;
import ru.syrivel.lk.summary.common.di.SummaryModule;
import ru.syrivel.lk.summary.common.model.SummaryViewModel;
import ru.syrivel.lk.summary.common.view.SummaryFragment;

import unnamed.AppointmentConfirmViewModel;
import unnamed.AppointmentHelpers;
import unnamed.EventTracker;
import unnamed.FeatureToggleUseCase;
import unnamed.IsUserAuthorizedUseCase;
import unnamed.NoOpMarkerTwo;
import unnamed.NullChecks;
import unnamed.OnboardingDelegate;
import unnamed.OrderedParams;
import javax.inject.Provider;
import unnamed.Provider2;
import unnamed.ReflectionFactoryHolder;
import unnamed.SchedulerProvider;
import unnamed.SinkFactory;
import unnamed.StateWrapper;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;

public final class ChooseAppointmentCategoriesProvider implements Provider {
   /**
    * 0 selects the categories view model, 1 the SMS confirmation view model, and any other value,
    * such as 2 or -1, the summary view model.
    */
   public final int caseIndex;

   /**
    * Holds the FeatureToggleUseCase in case 0, but in the default case get() casts what it
    * supplies to OnboardingDelegate.
    */
   public final Provider2 getFeatureTogglesProvider;

   public final Provider2 zeroDataFactoryProvider;

   /**
    * In the default case get() casts what this slot supplies to FeatureToggleUseCase, not to a
    * booking-mode use case.
    */
   public final Provider2 getBookingModeListUseCaseProvider;

   public final Provider2 schedulers;

   public final Provider2 isUserAuthorizedUseCaseProvider;

   /**
    * In case 1 this slot supplies the ConfirmAppointmentSmsCodeDialogFragment instead of a cells
    * builder.
    */
   public final Provider2 cellsBuilderProvider;

   public final Provider2 eventTrackerProvider;

   public final Provider2 fragmentProvider;

   /**
    * Declared as Object because its type depends on caseIndex; get() casts it to SinkFactory,
    * ConfirmAppointmentSmsCodeModule or SummaryModule, and a mismatch throws ClassCastException.
    */
   public final Object module;

   // One provider class serves three modules; caseIndex selects which one is built
   @Override
   public final Object get() {
      switch (this.caseIndex) {
         case 0:
            SinkFactory categoriesModule = (SinkFactory)this.module;
            ChooseAppointmentCategoriesFragment fragment = (ChooseAppointmentCategoriesFragment)this.fragmentProvider.get();
            EventTracker eventTracker0 = (EventTracker)this.eventTrackerProvider.get();
            NoOpMarkerTwo cellsBuilder0 = (NoOpMarkerTwo)this.cellsBuilderProvider.get();
            IsUserAuthorizedUseCase isUserAuthorizedUseCase0 = (IsUserAuthorizedUseCase)this.isUserAuthorizedUseCaseProvider.get();
            SchedulerProvider schedulers0 = (SchedulerProvider)this.schedulers.get();
            StateWrapper getBookingModeListUseCase0 = (StateWrapper)this.getBookingModeListUseCaseProvider.get();
            DefaultZeroDataFactory zeroDataFactory0 = (DefaultZeroDataFactory)this.zeroDataFactoryProvider.get();
            FeatureToggleUseCase getFeatureToggles0 = (FeatureToggleUseCase)this.getFeatureTogglesProvider.get();
            // Calling getClass() dereferences the module, so a null module throws
            // NullPointerException before any view model is created.
            categoriesModule.getClass();
            NullChecks.checkNotNullParameter("fragment", fragment);
            NullChecks.checkNotNullParameter("eventTracker", eventTracker0);
            NullChecks.checkNotNullParameter("cellsBuilder", cellsBuilder0);
            NullChecks.checkNotNullParameter("isUserAuthorizedUseCase", isUserAuthorizedUseCase0);
            NullChecks.checkNotNullParameter("schedulers", schedulers0);
            NullChecks.checkNotNullParameter("getBookingModeListUseCase", getBookingModeListUseCase0);
            NullChecks.checkNotNullParameter("zeroDataFactory", zeroDataFactory0);
            NullChecks.checkNotNullParameter("getFeatureToggles", getFeatureToggles0);
            // The factory's constructor order differs from the order of resolution above, so
            // pairing arguments by position here would mismatch them.
            ChooseAppointmentCategoriesViewModelFactory factory = new ChooseAppointmentCategoriesViewModelFactory(eventTracker0, isUserAuthorizedUseCase0, schedulers0, cellsBuilder0, getBookingModeListUseCase0, zeroDataFactory0, getFeatureToggles0);
            ViewModelFactoryBuilder builder = new ViewModelFactoryBuilder();
            // Registered under the view model's class; the lambda casts whatever parameter object
            // the built factory passes to OrderedParams before invoking the categories factory.
            builder.put(ReflectionFactoryHolder.getOrCreateKotlinClass(ChooseAppointmentCategoriesViewModel.class), params -> factory.invoke((OrderedParams) params));
            ViewModelFactory viewModelFactory = builder.build();
            // Scoped to the fragment, so the factory runs only when its ViewModelStore holds no
            // instance yet; the dependencies above are still resolved on every call.
            ChooseAppointmentCategoriesViewModel categoriesViewModel = (new ViewModelProvider(fragment, viewModelFactory)).get(ChooseAppointmentCategoriesViewModel.class);
            AppointmentHelpers.checkProvidesNonNull(categoriesViewModel);
            return categoriesViewModel;
         case 1:
            ConfirmAppointmentSmsCodeModule confirmModule = (ConfirmAppointmentSmsCodeModule)this.module;
            Provider2 fragmentProvider1 = this.fragmentProvider;
            Provider2 eventTrackerProvider1 = this.eventTrackerProvider;
            // This is the only slot resolved in this case; the other providers go to the module
            // unresolved, so the module decides when each one is fetched.
            ConfirmAppointmentSmsCodeDialogFragment dialogFragment = (ConfirmAppointmentSmsCodeDialogFragment)this.cellsBuilderProvider.get();
            Provider2 isUserAuthorizedUseCaseProvider1 = this.isUserAuthorizedUseCaseProvider;
            Provider2 schedulersProvider1 = this.schedulers;
            Provider2 getBookingModeListUseCaseProvider1 = this.getBookingModeListUseCaseProvider;
            Provider2 zeroDataFactoryProvider1 = this.zeroDataFactoryProvider;
            Provider2 getFeatureTogglesProvider1 = this.getFeatureTogglesProvider;
            // As in case 0, this dereference makes a null module fail before the module method is
            // called.
            confirmModule.getClass();
            AppointmentConfirmViewModel confirmViewModel = confirmModule.provideConfirmSmsViewModel(fragmentProvider1, eventTrackerProvider1, dialogFragment, isUserAuthorizedUseCaseProvider1, schedulersProvider1, getBookingModeListUseCaseProvider1, zeroDataFactoryProvider1, getFeatureTogglesProvider1);
            AppointmentHelpers.checkProvidesNonNull(confirmViewModel);
            return confirmViewModel;
         default:
            SummaryModule summaryModule = (SummaryModule)this.module;
            SummaryFragment summaryFragment = (SummaryFragment)this.fragmentProvider.get();
            Provider2 eventTrackerProvider0 = this.eventTrackerProvider;
            Provider2 cellsBuilderProvider0 = this.cellsBuilderProvider;
            Provider2 isUserAuthorizedUseCaseProvider0 = this.isUserAuthorizedUseCaseProvider;
            // Here the fragment, schedulers and two re-purposed slots are resolved eagerly, while
            // the event tracker, cells builder, authorization and zero-data slots stay as
            // providers.
            SchedulerProvider schedulers1 = (SchedulerProvider)this.schedulers.get();
            FeatureToggleUseCase getFeatureToggles1 = (FeatureToggleUseCase)this.getBookingModeListUseCaseProvider.get();
            Provider2 zeroDataFactoryProvider0 = this.zeroDataFactoryProvider;
            OnboardingDelegate onboardingDynamicDelegate0 = (OnboardingDelegate)this.getFeatureTogglesProvider.get();
            // summaryModule is only dereferenced to check it for null; the call itself goes
            // through the SummaryModule.INSTANCE singleton, not this instance.
            summaryModule.getClass();
            SummaryViewModel resultsViewModel = SummaryModule.INSTANCE.provideResultsViewModel(summaryFragment, eventTrackerProvider0, cellsBuilderProvider0, isUserAuthorizedUseCaseProvider0, schedulers1, getFeatureToggles1, zeroDataFactoryProvider0, onboardingDynamicDelegate0);
            AppointmentHelpers.checkProvidesNonNull(resultsViewModel);
            return resultsViewModel;
      }
   }

   /**
    * caseIndex comes last and must agree with the type of module and with the meaning given to
    * each provider slot in get().
    */
   public ChooseAppointmentCategoriesProvider(Object module, Provider2 fragmentProvider, Provider2 eventTrackerProvider, Provider2 cellsBuilderProvider, Provider2 isUserAuthorizedUseCaseProvider, Provider2 schedulers, Provider2 getBookingModeListUseCaseProvider, Provider2 zeroDataFactoryProvider, Provider2 getFeatureTogglesProvider, int caseIndex) {
      super();
      this.caseIndex = caseIndex;
      this.module = module;
      this.fragmentProvider = fragmentProvider;
      this.eventTrackerProvider = eventTrackerProvider;
      this.cellsBuilderProvider = cellsBuilderProvider;
      this.isUserAuthorizedUseCaseProvider = isUserAuthorizedUseCaseProvider;
      this.schedulers = schedulers;
      this.getBookingModeListUseCaseProvider = getBookingModeListUseCaseProvider;
      this.zeroDataFactoryProvider = zeroDataFactoryProvider;
      this.getFeatureTogglesProvider = getFeatureTogglesProvider;
   }
}
