/*
 * Provides one of two screen objects from five Provider3 dependencies, selected by a case index.
 * Index 0 builds a PatientSearchDelegate, taking the patient type from the supplied search
 * arguments; any other index builds a PaymentsZeroDataView. The provider fields are named for one
 * case's roles, but each case reads them as different types. The caller must therefore wire
 * providers whose values match the chosen case.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import ru.syrivel.lk.appointments.make.covid.common.search.arguments.CommonSearchCovidServiceArguments;
import ru.syrivel.lk.domain.common.patientType.PatientType;

public final class ServiceProviderSwitchFactory implements Provider2 {
    /**
     * Case 0 reads CommonSearchCovidServiceArguments from it; the default case reads a
     * ScheduleGatewayWrapper.
     */
    public final Provider3 argumentsProvider;
    /**
     * Case 0 reads a cellsBuilder from it; the default case null-checks the provider itself and
     * reads its value last.
     */
    public final Provider3 schedulersProvider;
    public final Provider3 decoratorProvider;
    public final Provider3 contextProvider;
    public final Provider3 eventTrackerProvider;
    public final Object source;
    public final int caseIndex;

    public ServiceProviderSwitchFactory(Object source, Provider3 argumentsProvider, Provider3 schedulersProvider, Provider3 decoratorProvider, Provider3 contextProvider, Provider3 eventTrackerProvider, int caseIndex) {
        this.caseIndex = caseIndex;
        this.source = source;
        this.argumentsProvider = argumentsProvider;
        this.schedulersProvider = schedulersProvider;
        this.decoratorProvider = decoratorProvider;
        this.contextProvider = contextProvider;
        this.eventTrackerProvider = eventTrackerProvider;
    }

    @Override
    public final Object get() {
        int index = this.caseIndex;
        Provider3 eventTracker = this.eventTrackerProvider;
        Provider3 contextSource = this.contextProvider;
        Provider3 decorator = this.decoratorProvider;
        Provider3 schedulers = this.schedulersProvider;
        Provider3 argumentsSource = this.argumentsProvider;
        Object module = this.source;
        // Assigned only on the default path; case 0 returns directly.
        PaymentsZeroDataView result;
        // The index selects which dependency this factory builds
        switch(index) {
        case 0:
            AnxietyTestInfoModule searchModule = (AnxietyTestInfoModule)module;
            CommonSearchCovidServiceArguments arguments = (CommonSearchCovidServiceArguments)argumentsSource.get();
            EmptyHolder4 cellsBuilder = (EmptyHolder4)schedulers.get();
            RecommendationsPresenter pagedDelegate = (RecommendationsPresenter)decorator.get();
            SearchDoctorCovidServicesUseCase searchForDoctorCovidServicesUseCase = (SearchDoctorCovidServicesUseCase)contextSource.get();
            AppointmentBookingParams searchCovidVaccinationDoctorsUseCase = (AppointmentBookingParams)eventTracker.get();
            searchModule.getClass();
            Intrinsics.checkNotNullParameter(arguments, "arguments");
            Intrinsics.checkNotNullParameter(cellsBuilder, "cellsBuilder");
            Intrinsics.checkNotNullParameter(pagedDelegate, "pagedDelegate");
            Intrinsics.checkNotNullParameter(searchForDoctorCovidServicesUseCase, "searchForDoctorCovidServicesUseCase");
            Intrinsics.checkNotNullParameter(searchCovidVaccinationDoctorsUseCase, "searchCovidVaccinationDoctorsUseCase");
            // The patient type is read out of the arguments' search parameters, so a null
            // searchParameters throws NullPointerException here.
            PatientType patientType = arguments.searchParameters.patientType;
            return new PatientSearchDelegate(pagedDelegate, cellsBuilder, searchForDoctorCovidServicesUseCase, searchCovidVaccinationDoctorsUseCase, patientType);
        // Every index other than 0, including negatives, lands here; decorator yields a
        // ServiceNameResolver and eventTracker a SessionService.
        default:
            CommonHelpers serviceInfoModule = (CommonHelpers)module;
            ScheduleGatewayWrapper serviceInfoUseCase = (ScheduleGatewayWrapper)argumentsSource.get();
            ServiceNameResolver serviceInfoDecorator = (ServiceNameResolver)decorator.get();
            Context context = (Context)contextSource.get();
            SessionService sessionService = (SessionService)eventTracker.get();
            serviceInfoModule.getClass();
            Intrinsics.checkNotNullParameter(serviceInfoUseCase, "serviceInfoUseCase");
            // Here the provider object is checked, not its value; the value is fetched and checked
            // after the other checks, then cast to AppointmentSourceProvider.
            Intrinsics.checkNotNullParameter(schedulers, "schedulers");
            Intrinsics.checkNotNullParameter(serviceInfoDecorator, "serviceInfoDecorator");
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(sessionService, "eventTracker");
            Object schedulersValue = schedulers.get();
            Intrinsics.checkNotNullExpressionValue(schedulersValue, "schedulers.get()");
            AppointmentSourceProvider appointmentSource = (AppointmentSourceProvider)schedulersValue;
            result = new PaymentsZeroDataView(serviceInfoUseCase, appointmentSource, serviceInfoDecorator, context, sessionService);
        }

        return result;
    }
}
