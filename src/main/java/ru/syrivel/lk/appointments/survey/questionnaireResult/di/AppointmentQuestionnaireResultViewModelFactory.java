/*
 * Builds the view model that shows a finished appointment questionnaire's result. Each get() takes
 * the fragment, its arguments, schedulers, zero-data factory, event tracker, result use case, cell
 * builder and date-time formatter from their providers. It checks each of them by name and hands
 * all but the fragment to a QuestionnaireResultViewModelFunction. That function is registered
 * under the view model's class in a ViewModelFactoryBuilder. The resulting factory feeds a
 * ViewModelProvider owned by the fragment.
 */
package ru.syrivel.lk.appointments.survey.questionnaireResult.di;

import unnamed.AppointmentHelpers;
import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.appointments.survey.questionnaireResult.arguments.AppointmentQuestionnaireResultArguments;
import ru.syrivel.lk.appointments.survey.questionnaireResult.model.QuestionnaireResultViewModel;
import ru.syrivel.lk.appointments.survey.questionnaireResult.view.AppointmentQuestionnaireResultFragment;
import ru.syrivel.lk.appointments.survey.questionnaireResult.view.adapter.builder.AppointmentQuestionnaireResultCellBuilder;
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory;

import unnamed.DateTimeLabelFormatter;
import unnamed.GetQuestionnaireResultUseCase;
import unnamed.ParameterChecks;
import unnamed.Provider2;
import unnamed.Provider3;
import unnamed.ReflectionFactoryHolder;
import unnamed.RetrofitHolder;
import unnamed.SchedulerProvider;
import unnamed.EventTracker;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;
import unnamed.ZeroDataFactoryProvider;

public final class AppointmentQuestionnaireResultViewModelFactory implements Provider2 {
    /**
     * Held only so get() can dereference it as a null check; nothing else reads it.
     */
    public final RetrofitHolder module;
    public final Provider3<AppointmentQuestionnaireResultFragment> fragmentProvider;
    public final Provider3<AppointmentQuestionnaireResultArguments> argumentsProvider;
    public final Provider3<SchedulerProvider> schedulersProvider;
    public final Provider3<DefaultZeroDataFactory> defaultZeroDataFactoryProvider;
    public final Provider3<EventTracker> eventTrackerProvider;
    public final Provider3<GetQuestionnaireResultUseCase> getQuestionnaireResultUseCaseProvider;
    public final Provider3<AppointmentQuestionnaireResultCellBuilder> cellBuilderProvider;
    public final Provider3<DateTimeLabelFormatter> surveyCommonDateTimeFormatterProvider;

    /**
     * Assignment only; no provider is called until get(), and each get() calls all of them again.
     */
    public AppointmentQuestionnaireResultViewModelFactory(RetrofitHolder module, Provider3 fragmentProvider, Provider3 argumentsProvider, Provider3 schedulersProvider, ZeroDataFactoryProvider defaultZeroDataFactoryProvider, Provider3 eventTrackerProvider, Provider3 getQuestionnaireResultUseCaseProvider, Provider3 cellBuilderProvider, Provider3 surveyCommonDateTimeFormatterProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.argumentsProvider = argumentsProvider;
        this.schedulersProvider = schedulersProvider;
        this.defaultZeroDataFactoryProvider = defaultZeroDataFactoryProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.getQuestionnaireResultUseCaseProvider = getQuestionnaireResultUseCaseProvider;
        this.cellBuilderProvider = cellBuilderProvider;
        this.surveyCommonDateTimeFormatterProvider = surveyCommonDateTimeFormatterProvider;
    }

    @Override // unnamed.Provider2
    public final Object get() {

        // Every provider is resolved first and every check runs afterwards, so all eight get()
        // calls happen before any null is reported.
        AppointmentQuestionnaireResultFragment fragment = this.fragmentProvider.get();
        AppointmentQuestionnaireResultArguments arguments = this.argumentsProvider.get();
        SchedulerProvider schedulers = this.schedulersProvider.get();
        DefaultZeroDataFactory defaultZeroDataFactory = this.defaultZeroDataFactoryProvider.get();
        EventTracker eventTracker = this.eventTrackerProvider.get();
        GetQuestionnaireResultUseCase getQuestionnaireResultUseCase = this.getQuestionnaireResultUseCaseProvider.get();
        AppointmentQuestionnaireResultCellBuilder cellBuilder = this.cellBuilderProvider.get();
        DateTimeLabelFormatter surveyCommonDateTimeFormatter = this.surveyCommonDateTimeFormatterProvider.get();

        RetrofitHolder retrofitHolder = this.module;
        // The return value is ignored; the call serves to throw NullPointerException when the
        // module is null.
        retrofitHolder.getClass();
        // The arguments object is labelled "args", while every other label matches its variable
        // name.
        ParameterChecks.checkNotNullParameter("fragment", fragment);
        ParameterChecks.checkNotNullParameter("args", arguments);
        ParameterChecks.checkNotNullParameter("schedulers", schedulers);
        ParameterChecks.checkNotNullParameter("defaultZeroDataFactory", defaultZeroDataFactory);
        ParameterChecks.checkNotNullParameter("eventTracker", eventTracker);
        ParameterChecks.checkNotNullParameter("getQuestionnaireResultUseCase", getQuestionnaireResultUseCase);
        ParameterChecks.checkNotNullParameter("cellBuilder", cellBuilder);
        ParameterChecks.checkNotNullParameter("surveyCommonDateTimeFormatter", surveyCommonDateTimeFormatter);
        // Parameters go in this constructor's order, which differs from the field order: the cell
        // builder and formatter precede the zero-data factory, and the use case and event tracker
        // come last. The fragment is not passed because it is needed only as the store owner.
        QuestionnaireResultViewModelFunction
                o = new QuestionnaireResultViewModelFunction(
                        arguments,
                        cellBuilder,
                        surveyCommonDateTimeFormatter, defaultZeroDataFactory,
                        schedulers,
                        getQuestionnaireResultUseCase,
                        eventTracker);
        ViewModelFactoryBuilder viewModelFactoryBuilder = new ViewModelFactoryBuilder();
        // The key is the Kotlin class of QuestionnaireResultViewModel, matching the class later
        // requested from the provider.
        viewModelFactoryBuilder.put(ReflectionFactoryHolder.getOrCreateKotlinClass(QuestionnaireResultViewModel.class), o);
        ViewModelFactory viewModelFactoryBuild = viewModelFactoryBuilder.build();
        // With the fragment as owner, the view model lives in that fragment's ViewModelStore and
        // survives configuration changes.
        ViewModelProvider viewModelProvider =
                new ViewModelProvider(fragment, viewModelFactoryBuild);
        // An instance already in the store is returned as is, and the factory is consulted only
        // when none exists. A second get() for the same fragment therefore ignores the newly built
        // function.
        QuestionnaireResultViewModel viewModel = viewModelProvider.get(QuestionnaireResultViewModel.class);

        AppointmentHelpers.checkProvidesNonNull(viewModel);
        return viewModel;
    }
}
