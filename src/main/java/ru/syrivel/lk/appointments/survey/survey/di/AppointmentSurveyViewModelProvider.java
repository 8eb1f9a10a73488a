/*
 * Produces the appointment survey's view model, owned by the survey fragment. The constructor only
 * stores a module object and fourteen providers. Each get() call draws one value from every
 * provider, checks each value against null, and wraps thirteen of them in a factory object. It
 * registers that factory for AppointmentSurveyModel in a ViewModelFactoryBuilder, then asks
 * androidx ViewModelProvider for the model scoped to the fragment. The fields are final, so get()
 * may be called any number of times after construction.
 */
package ru.syrivel.lk.appointments.survey.survey.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.appointments.survey.common.view.adapter.builder.AppointmentSurveyCellsBuilder;
import ru.syrivel.lk.appointments.survey.survey.arguments.AppointmentSurveyArguments;
import ru.syrivel.lk.appointments.survey.survey.view.AppointmentSurveyFragment;
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory;
import ru.syrivel.lk.survey.model.SurveyCellsHandler;

import unnamed.ReflectionFactoryHolder;
import unnamed.ProviderWithArg;
import unnamed.ContextExtensions;
import unnamed.GetAppointmentUseCase;
import unnamed.SourceHolder;
import unnamed.NullChecks;
import unnamed.SessionService;
import unnamed.ViewModelFactory;
import unnamed.ZeroDataViewFactory;
import unnamed.Fetcher;
import unnamed.DistanceUseCaseProvider;
import unnamed.MainEhrUseCaseFactory;
import unnamed.EhrProvider;
import unnamed.AppointmentSourceProvider;
import unnamed.RetryableResult;
import unnamed.AppointmentHelpers;
import unnamed.DateTimeLabelFormatter;
import unnamed.CommonGetSurveyUseCase;
import unnamed.Provider2;
import unnamed.SurveyCellsHandlerProvider;
import unnamed.ViewModelFactoryBuilder;
import unnamed.Provider3;
import unnamed.SwitchingProvider27;
import unnamed.AppointmentSurveyModel;

public final class AppointmentSurveyViewModelProvider implements Provider2 {
    /**
     * Held directly rather than through a provider; get() uses it only for its null check and
     * passes it nowhere else.
     */
    public final ContextExtensions module;
    public final Provider3<AppointmentSurveyArguments> arguments;
    public final Provider3<AppointmentSurveyFragment> fragment;
    public final Provider3<AppointmentSourceProvider> schedulers;
    public final Provider3<DefaultZeroDataFactory> defaultZeroDataFactory;
    public final Provider3<SessionService> eventTracker;
    public final Provider3<GetAppointmentUseCase> appointmentUseCase;
    public final Provider3<RetryableResult> surveyListStorage;
    public final Provider3<SurveyCellsHandler> cellsHandler;
    public final Provider3<AppointmentSurveyCellsBuilder> cellsBuilder;
    public final Provider3<DateTimeLabelFormatter> dateTimeFormatter;
    public final Provider3<EhrProvider> mainEhrUseCase;
    public final Provider3<SourceHolder> selectedEhrIdUseCase;
    public final Provider3<CommonGetSurveyUseCase> commonGetSurveyUseCase;
    public final Provider3<Fetcher> commonSendSurveyUseCase;

    /**
     * Arguments are stored positionally, with no provider invoked here, so no dependency is
     * resolved until get() runs. Parameters declared with concrete provider types compile only
     * because those types are assignable to the Provider3 fields they fill.
     */
    public AppointmentSurveyViewModelProvider(ContextExtensions contextExtensions, Provider3 provider3, Provider3 provider32, Provider3 provider33, ZeroDataViewFactory zeroDataViewFactory, Provider3 provider34, DistanceUseCaseProvider distanceUseCaseProvider, Provider3 provider35, SurveyCellsHandlerProvider surveyCellsHandlerProvider, Provider3 provider36, Provider3 provider37, MainEhrUseCaseFactory mainEhrUseCaseFactory, Provider3 provider38, ProviderWithArg providerWithArg, SwitchingProvider27 switchingProvider27) {
        this.module = contextExtensions;
        this.arguments = provider3;
        this.fragment = provider32;
        this.schedulers = provider33;
        this.defaultZeroDataFactory = zeroDataViewFactory;
        this.eventTracker = provider34;
        this.appointmentUseCase = distanceUseCaseProvider;
        this.surveyListStorage = provider35;
        this.cellsHandler = surveyCellsHandlerProvider;
        this.cellsBuilder = provider36;
        this.dateTimeFormatter = provider37;
        this.mainEhrUseCase = mainEhrUseCaseFactory;
        this.selectedEhrIdUseCase = provider38;
        this.commonGetSurveyUseCase = providerWithArg;
        this.commonSendSurveyUseCase = switchingProvider27;
    }

    @Override // unnamed.Provider2
    public final Object get() {
        ContextExtensions contextExtensions = this.module;
        AppointmentSurveyArguments appointmentSurveyArguments = this.arguments.get();
        AppointmentSurveyFragment appointmentSurveyFragment = this.fragment.get();
        AppointmentSourceProvider appointmentSourceProvider = this.schedulers.get();
        DefaultZeroDataFactory defaultZeroDataFactory = this.defaultZeroDataFactory.get();
        SessionService sessionService = this.eventTracker.get();
        GetAppointmentUseCase serviceHolder3 = this.appointmentUseCase.get();
        RetryableResult retryableResult = this.surveyListStorage.get();
        SurveyCellsHandler surveyCellsHandler = this.cellsHandler.get();
        AppointmentSurveyCellsBuilder appointmentSurveyCellsBuilder = this.cellsBuilder.get();
        DateTimeLabelFormatter dateTimeLabelFormatter = this.dateTimeFormatter.get();
        EhrProvider ehrProvider = this.mainEhrUseCase.get();
        SourceHolder sourceHolder = this.selectedEhrIdUseCase.get();
        CommonGetSurveyUseCase commonGetSurveyUseCase = this.commonGetSurveyUseCase.get();
        Fetcher fetcher = this.commonSendSurveyUseCase.get();
        // null check on the module
        contextExtensions.getClass();
        // One check per fetched value, each paired with its own label string. Some labels differ
        // from the field names: surveyListStorage is checked as surveyListNeedUpdateStorage, and
        // arguments as args.
        NullChecks.checkNotNullParameter("args", appointmentSurveyArguments);
        NullChecks.checkNotNullParameter("fragment", appointmentSurveyFragment);
        NullChecks.checkNotNullParameter("schedulers", appointmentSourceProvider);
        NullChecks.checkNotNullParameter("defaultZeroDataFactory", defaultZeroDataFactory);
        NullChecks.checkNotNullParameter("eventTracker", sessionService);
        NullChecks.checkNotNullParameter("getAppointmentUseCase", serviceHolder3);
        NullChecks.checkNotNullParameter("surveyListNeedUpdateStorage", retryableResult);
        NullChecks.checkNotNullParameter("cellsHandler", surveyCellsHandler);
        NullChecks.checkNotNullParameter("cellsBuilder", appointmentSurveyCellsBuilder);
        NullChecks.checkNotNullParameter("surveyCommonDateTimeFormatter", dateTimeLabelFormatter);
        NullChecks.checkNotNullParameter("getMainEhrUseCase", ehrProvider);
        NullChecks.checkNotNullParameter("getSelectedEhrIdUseCase", sourceHolder);
        NullChecks.checkNotNullParameter("commonGetSurveyUseCase", commonGetSurveyUseCase);
        NullChecks.checkNotNullParameter("commonSendSurveyUseCase", fetcher);
        // The factory object takes every fetched value except the fragment, which serves only as
        // the view model owner below. Its argument order differs from the order the values were
        // fetched in, so edits must keep this positional list matched to that constructor.
        AppointmentsSurveyModule$provideAppointmentsSurveyViewModel$1 appointmentsSurveyModule$provideAppointmentsSurveyViewModel$1 = new AppointmentsSurveyModule$provideAppointmentsSurveyViewModel$1(defaultZeroDataFactory, surveyCellsHandler, appointmentSourceProvider, appointmentSurveyCellsBuilder, retryableResult, appointmentSurveyArguments, sessionService, serviceHolder3, dateTimeLabelFormatter, ehrProvider, fetcher, commonGetSurveyUseCase, sourceHolder);
        ViewModelFactoryBuilder viewModelFactoryBuilder = new ViewModelFactoryBuilder();
        // The key is the Kotlin class obtained for AppointmentSurveyModel, so the built factory
        // answers requests for exactly that model class through this single entry.
        viewModelFactoryBuilder.put(ReflectionFactoryHolder.getOrCreateKotlinClass(AppointmentSurveyModel.class), appointmentsSurveyModule$provideAppointmentsSurveyViewModel$1);
        ViewModelFactory build = viewModelFactoryBuilder.build();
        // With the fragment as owner, the model lives in the fragment's ViewModelStore. Only the
        // first request for this class invokes the factory. Later get() calls on the same
        // fragment, including after a configuration change, return the stored instance, and the
        // dependencies fetched in that call go unused.
        AppointmentSurveyModel appointmentSurveyModel = new ViewModelProvider(appointmentSurveyFragment, build)
                .get(AppointmentSurveyModel.class);
        // The result is checked once more before being returned as a plain Object, which Provider2
        // callers must cast back to AppointmentSurveyModel.
        AppointmentHelpers.checkProvidesNonNull(appointmentSurveyModel);
        return appointmentSurveyModel;
    }
}
