/*
 * Builds the presenter for filling in an appointment questionnaire on demand. Each get() pulls the
 * fragment, its arguments and eight more dependencies from injected providers and checks each one
 * by name. It then packs everything except the fragment into an
 * AppointmentQuestionnairePresenterProvider. That object is registered in a
 * ViewModelFactoryBuilder, and the built factory backs an androidx ViewModelProvider owned by the
 * fragment. Because ViewModelProvider reuses a ViewModel already held in the owner's store,
 * repeated calls for the same fragment yield the same presenter.
 */
package ru.syrivel.lk.appointments.survey.questionnaire.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.appointments.survey.common.view.adapter.builder.AppointmentSurveyCellsBuilder;
import ru.syrivel.lk.appointments.survey.questionnaire.arguments.AppointmentQuestionnaireFillArguments;
import ru.syrivel.lk.appointments.survey.questionnaire.view.AppointmentQuestionnaireFillFragment;
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory;
import ru.syrivel.lk.survey.model.SurveyCellsHandler;

import unnamed.AppointmentHelpers;
import unnamed.AppointmentOptionalMapper;
import unnamed.AppointmentQuestionnairePresenter;
import unnamed.SchedulerProvider;
import unnamed.DateTimeLabelFormatter;
import unnamed.ParameterChecks;
import unnamed.Provider2;
import unnamed.Provider3;
import unnamed.SurveyHost;
import unnamed.ReflectionFactoryHolder;
import unnamed.RetryableResult;
import unnamed.EventTracker;
import unnamed.SurveyCellsHandlerProvider;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;
import unnamed.ZeroDataFactoryProvider;

public final class AppointmentQuestionnaireFillViewModelFactory implements Provider2 {
    /**
     * Used in get() only as a null check; none of its members are called.
     */
    public final AppointmentOptionalMapper module;
    public final Provider3<AppointmentQuestionnaireFillFragment> fragmentProvider;
    public final Provider3<AppointmentQuestionnaireFillArguments> argumentsProvider;
    public final Provider3<SchedulerProvider> schedulersProvider;
    public final Provider3<DefaultZeroDataFactory> defaultZeroDataFactoryProvider;
    public final Provider3<EventTracker> eventTrackerProvider;
    public final Provider3<RetryableResult> surveyListNeedUpdateStorageProvider;
    public final Provider3<SurveyCellsHandler> cellsHandlerProvider;
    public final Provider3<AppointmentSurveyCellsBuilder> cellsBuilderProvider;
    public final Provider3<DateTimeLabelFormatter> surveyCommonDateTimeFormatterProvider;
    public final Provider3<SurveyHost> questionnaireGatewayProvider;

    /**
     * Only stores the providers, so construction resolves nothing and each get() queries every
     * provider again.
     */
    public AppointmentQuestionnaireFillViewModelFactory(AppointmentOptionalMapper module, Provider3 fragmentProvider, Provider3 argumentsProvider, Provider3 schedulersProvider, ZeroDataFactoryProvider defaultZeroDataFactoryProvider, Provider3 eventTrackerProvider, Provider3 surveyListNeedUpdateStorageProvider, SurveyCellsHandlerProvider cellsHandlerProvider, Provider3 cellsBuilderProvider, Provider3 surveyCommonDateTimeFormatterProvider, Provider3 questionnaireGatewayProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.argumentsProvider = argumentsProvider;
        this.schedulersProvider = schedulersProvider;
        this.defaultZeroDataFactoryProvider = defaultZeroDataFactoryProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.surveyListNeedUpdateStorageProvider = surveyListNeedUpdateStorageProvider;
        this.cellsHandlerProvider = cellsHandlerProvider;
        this.cellsBuilderProvider = cellsBuilderProvider;
        this.surveyCommonDateTimeFormatterProvider = surveyCommonDateTimeFormatterProvider;
        this.questionnaireGatewayProvider = questionnaireGatewayProvider;
    }

    @Override // unnamed.Provider2
    public final Object get() {

        // All ten providers are queried before any check runs, so a null from an early provider
        // does not stop the later get() calls.
        AppointmentQuestionnaireFillFragment fragment = this.fragmentProvider.get();
        AppointmentQuestionnaireFillArguments arguments = this.argumentsProvider.get();
        SchedulerProvider schedulers = this.schedulersProvider.get();
        DefaultZeroDataFactory defaultZeroDataFactory = this.defaultZeroDataFactoryProvider.get();
        EventTracker eventTracker = this.eventTrackerProvider.get();
        RetryableResult surveyListNeedUpdateStorage = this.surveyListNeedUpdateStorageProvider.get();
        SurveyCellsHandler cellsHandler = this.cellsHandlerProvider.get();
        AppointmentSurveyCellsBuilder cellsBuilder = this.cellsBuilderProvider.get();
        DateTimeLabelFormatter surveyCommonDateTimeFormatter = this.surveyCommonDateTimeFormatterProvider.get();
        SurveyHost questionnaireGateway = this.questionnaireGatewayProvider.get();

        AppointmentOptionalMapper appointmentOptionalMapper = this.module;
        // The result is discarded: dereferencing the module throws NullPointerException if it is
        // null, which is its only effect here.
        appointmentOptionalMapper.getClass();
        // Labels follow the parameter names, except that the arguments object is reported as
        // "args".
        ParameterChecks.checkNotNullParameter("fragment", fragment);
        ParameterChecks.checkNotNullParameter("args", arguments);
        ParameterChecks.checkNotNullParameter("schedulers", schedulers);
        ParameterChecks.checkNotNullParameter("defaultZeroDataFactory", defaultZeroDataFactory);
        ParameterChecks.checkNotNullParameter("eventTracker", eventTracker);
        ParameterChecks.checkNotNullParameter("surveyListNeedUpdateStorage", surveyListNeedUpdateStorage);
        ParameterChecks.checkNotNullParameter("cellsHandler", cellsHandler);
        ParameterChecks.checkNotNullParameter("cellsBuilder", cellsBuilder);
        ParameterChecks.checkNotNullParameter("surveyCommonDateTimeFormatter", surveyCommonDateTimeFormatter);
        ParameterChecks.checkNotNullParameter("questionnaireGateway", questionnaireGateway);
        // Argument order follows this constructor, not the field order: the cells handler and
        // builder come before the update storage, and the event tracker is second to last. The
        // fragment is left out because it only acts as the ViewModel owner below.
        AppointmentQuestionnairePresenterProvider o =
                new AppointmentQuestionnairePresenterProvider(
                        arguments,
                        schedulers,
                        defaultZeroDataFactory,
                        cellsHandler,
                        cellsBuilder,
                        surveyListNeedUpdateStorage,
                        surveyCommonDateTimeFormatter,
                        eventTracker,
                        questionnaireGateway);
                        ViewModelFactoryBuilder viewModelFactoryBuilder = new ViewModelFactoryBuilder();
                        // The presenter-provider object is keyed by the Kotlin class of
                        // AppointmentQuestionnairePresenter, the same type requested from the
                        // ViewModelProvider below.
                        viewModelFactoryBuilder.put(ReflectionFactoryHolder.getOrCreateKotlinClass(AppointmentQuestionnairePresenter.class), o);
                        ViewModelFactory viewModelFactoryBuild = viewModelFactoryBuilder.build();
                        // Owning the presenter through the fragment's ViewModelStore keeps it
                        // across configuration changes until the fragment is finally destroyed.
                        ViewModelProvider viewModelProvider = new ViewModelProvider(fragment, viewModelFactoryBuild);
                        // The factory is asked to create an instance only when the store holds
                        // none yet, so dependencies gathered in this call are unused for an
                        // existing presenter.
                        AppointmentQuestionnairePresenter presenter = viewModelProvider.get(AppointmentQuestionnairePresenter.class);

                        AppointmentHelpers.checkProvidesNonNull(presenter);
        return presenter;
    }
}
