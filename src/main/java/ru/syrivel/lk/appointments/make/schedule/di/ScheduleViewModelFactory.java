/*
 * Supplies the schedule screen's view model on request. get() takes the fragment and three
 * services from their providers right away. It passes the remaining providers, still unresolved,
 * to a generated initializer and registers that initializer for the ScheduleViewModel class in an
 * initializer-based factory. It then asks a ViewModelProvider bound to the fragment for the
 * instance. Since the ViewModelProvider stores view models in the fragment's store, a second get()
 * on the same fragment returns the stored instance instead of running the initializer again. The
 * constructor sets every field once, and after that they are only read.
 */
package ru.syrivel.lk.appointments.make.schedule.di;

import androidx.lifecycle.ViewModelProvider;

import renrerel.kotlin.datetime.DateTimeFormatter;

import ru.syrivel.lk.appointments.make.schedule.model.ScheduleDatesRangeData;
import ru.syrivel.lk.appointments.make.schedule.view.ScheduleFragment;
import ru.syrivel.lk.appointments.make.schedule.view.args.ScheduleArguments;

import unnamed.AppointmentHelpers;
import unnamed.AppointmentSearchParams2;
import unnamed.AppointmentSourceProvider;
import unnamed.AnalyticsTracker;
import unnamed.CardViewDelegate;
import unnamed.ClinicAnalytics;
import unnamed.ClinicAnalyticsProvider;
import unnamed.DepartmentsMapArgumentsFactory;
import unnamed.DepartmentsMapArgumentsFactoryProvider;
import unnamed.DistanceToDepartmentUseCase;
import unnamed.DistanceToDepartmentUseCaseProvider;
import unnamed.ExtendedSearchParameters;
import unnamed.GetDepartmentUseCase;
import unnamed.GetDepartmentUseCaseProvider;
import unnamed.MonthBuilder;
import unnamed.Provider2;
import unnamed.Provider3;
import unnamed.RecommendationsPresenter;
import unnamed.ReflectionFactoryHolder;
import unnamed.SessionService;
import unnamed.StateHolder15;
import unnamed.UserLocationUseCaseProvider;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;

/**
 * Implements Provider2 so that a dependency graph can call get() and receive the view model as a
 * plain Object.
 */
public final class ScheduleViewModelFactory implements Provider2 {
    public final CardViewDelegate module;
    public final Provider3<ScheduleFragment> fragmentProvider;
    public final Provider3<AppointmentSourceProvider> schedulersProvider;
    public final Provider3<ScheduleArguments> argsProvider;
    public final Provider3<ScheduleDatesRangeData> datesRangeProvider;
    public final Provider3<SessionService> eventTrackerProvider;
    public final Provider3<AppointmentSearchParams2> scheduleInteractorProvider;
    public final Provider3<RecommendationsPresenter> pagedDelegateProvider;
    public final Provider3<RecommendationsPresenter> extendedSchedulePagedDelegateProvider;
    public final Provider3<MonthBuilder> calendarCellsBuilderProvider;
    public final Provider3<ru.syrivel.lk.appointments.make.schedule.view.adapter.builders.ScheduleDoctorCellsBuilder> doctorCellsBuilderProvider;
    public final Provider3<ExtendedSearchParameters> extendedSearchParametersProvider;
    public final Provider3<DateTimeFormatter> dateTimeFormatterProvider;
    public final Provider3<AnalyticsTracker> googleAnalyticsEventTrackerProvider;
    /**
     * The declared types of this field and the four after it are general Provider3 types, while
     * the constructor takes more specific provider types for them; any change to those parameter
     * types must keep them assignable to these fields.
     */
    public final Provider3<ClinicAnalytics> abLoyaltyProgramBonusEnabledUseCaseProvider;
    public final Provider3<DepartmentsMapArgumentsFactory> fullScreenMapArgumentsBuilder;
    public final Provider3<GetDepartmentUseCase> getDepartmentUseCaseProvider;
    public final Provider3<StateHolder15> getUserLocationUseCaseProvider;
    public final Provider3<DistanceToDepartmentUseCase> distanceToDepartmentUseCaseProvider;

    /**
     * Only stores references and resolves nothing, so building this factory creates none of its
     * dependencies; each is resolved when get() runs.
     */
    public ScheduleViewModelFactory(
        CardViewDelegate module, 
        Provider3<ScheduleFragment> fragmentProvider,
        Provider3<AppointmentSourceProvider> schedulersProvider,
        Provider3<ScheduleArguments> argsProvider,
        Provider3<ScheduleDatesRangeData> datesRangeProvider,
        Provider3<SessionService> eventTrackerProvider,
        Provider3<AppointmentSearchParams2> scheduleInteractorProvider,
        Provider3<RecommendationsPresenter> pagedDelegateProvider,
        Provider3<RecommendationsPresenter> extendedSchedulePagedDelegateProvider,
        Provider3<MonthBuilder> calendarCellsBuilderProvider,
        Provider3<ru.syrivel.lk.appointments.make.schedule.view.adapter.builders.ScheduleDoctorCellsBuilder> doctorCellsBuilderProvider,
        Provider3<ExtendedSearchParameters> extendedSearchParametersProvider,
        Provider3<DateTimeFormatter> dateTimeFormatterProvider,
        Provider3<AnalyticsTracker> googleAnalyticsEventTrackerProvider,
        ClinicAnalyticsProvider abLoyaltyProgramBonusEnabledUseCaseProvider,
        DepartmentsMapArgumentsFactoryProvider fullScreenMapArgumentsBuilder,
        GetDepartmentUseCaseProvider getDepartmentUseCaseProvider,
        UserLocationUseCaseProvider getUserLocationUseCaseProvider,
        DistanceToDepartmentUseCaseProvider distanceToDepartmentUseCaseProvider
    ) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.schedulersProvider = schedulersProvider;
        this.argsProvider = argsProvider;
        this.datesRangeProvider = datesRangeProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.scheduleInteractorProvider = scheduleInteractorProvider;
        this.pagedDelegateProvider = pagedDelegateProvider;
        this.extendedSchedulePagedDelegateProvider = extendedSchedulePagedDelegateProvider;
        this.calendarCellsBuilderProvider = calendarCellsBuilderProvider;
        this.doctorCellsBuilderProvider = doctorCellsBuilderProvider;
        this.extendedSearchParametersProvider = extendedSearchParametersProvider;
        this.dateTimeFormatterProvider = dateTimeFormatterProvider;
        this.googleAnalyticsEventTrackerProvider = googleAnalyticsEventTrackerProvider;
        this.abLoyaltyProgramBonusEnabledUseCaseProvider = abLoyaltyProgramBonusEnabledUseCaseProvider;
        this.fullScreenMapArgumentsBuilder = fullScreenMapArgumentsBuilder;
        this.getDepartmentUseCaseProvider = getDepartmentUseCaseProvider;
        this.getUserLocationUseCaseProvider = getUserLocationUseCaseProvider;
        this.distanceToDepartmentUseCaseProvider = distanceToDepartmentUseCaseProvider;
    }

    @Override
    public Object get() {
        // The fragment is the owner of the view model store used below, so the view model's
        // lifetime follows this fragment rather than the caller.
        ru.syrivel.lk.appointments.make.schedule.view.ScheduleFragment fragment = fragmentProvider.get();
        
        // These three services are taken from their providers on every get() call, even when the
        // view model already exists in the fragment's store, and go to the initializer as
        // instances; all other dependencies go to it as providers.
        AnalyticsTracker analyticsTracker = googleAnalyticsEventTrackerProvider.get();
        ClinicAnalytics clinicAnalytics = abLoyaltyProgramBonusEnabledUseCaseProvider.get();
        DistanceToDepartmentUseCase distanceUseCase = distanceToDepartmentUseCaseProvider.get();

        // Arguments are positional and follow the initializer's own constructor, not the field
        // order here: argsProvider comes first and the three resolved services come last, so any
        // reordering must change both sides together.
        ru.syrivel.lk.appointments.make.schedule.di.ScheduleModule$provideScheduleViewModel$1 initializer = 
            new ru.syrivel.lk.appointments.make.schedule.di.ScheduleModule$provideScheduleViewModel$1(
                argsProvider,
                schedulersProvider,
                eventTrackerProvider,
                pagedDelegateProvider,
                datesRangeProvider,
                scheduleInteractorProvider,
                doctorCellsBuilderProvider,
                calendarCellsBuilderProvider,
                extendedSchedulePagedDelegateProvider,
                dateTimeFormatterProvider,
                extendedSearchParametersProvider,
                fullScreenMapArgumentsBuilder,
                getDepartmentUseCaseProvider,
                getUserLocationUseCaseProvider,
                analyticsTracker,
                clinicAnalytics,
                distanceUseCase
            );

        // The view model is created through an initializer-based factory and scoped to the fragment.
        ViewModelFactoryBuilder viewModelFactoryBuilder = new ViewModelFactoryBuilder();
        // The initializer is keyed by the Kotlin class of ScheduleViewModel, so the class
        // requested from the ViewModelProvider below must be exactly this one for the factory to
        // find the initializer.
        viewModelFactoryBuilder.addInitializer(
            ReflectionFactoryHolder.getOrCreateKotlinClass(ru.syrivel.lk.appointments.make.schedule.model.ScheduleViewModel.class), 
            initializer
        );
        // The built factory holds just the one initializer registered above.
        ViewModelFactory viewModelFactory = viewModelFactoryBuilder.build();

        // The provider reads from and writes to the fragment's view model store, so the view model
        // outlives a single get() call and is reused for as long as that store keeps it.
        ViewModelProvider vmProvider = new ViewModelProvider(fragment, viewModelFactory);
        // On the first request for this fragment the factory runs the initializer; after that the
        // stored instance is returned and the initializer built above goes unused.
        ru.syrivel.lk.appointments.make.schedule.model.ScheduleViewModel viewModel = 
            vmProvider.get(ru.syrivel.lk.appointments.make.schedule.model.ScheduleViewModel.class);

        // The view model passes through AppointmentHelpers.checkProvidesNonNull before get()
        // returns it.
        AppointmentHelpers.checkProvidesNonNull(viewModel);

        // The declared return type is Object because of Provider2, so callers must cast the result
        // to ScheduleViewModel.
        return viewModel;
    }
}
