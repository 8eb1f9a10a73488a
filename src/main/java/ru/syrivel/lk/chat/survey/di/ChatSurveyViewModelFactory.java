/*
 * Creates the chat survey presenter, held as a view model, for a survey fragment. get() resolves
 * all thirteen injected providers up front and null-checks the module and every resolved value. It
 * passes the values to a factory registered under the ChatSurveyPresenter class, then fetches the
 * instance through an androidx ViewModelProvider scoped to the fragment. Every dependency is
 * created on each call, even when the fragment already holds a presenter and the new values are
 * never used.
 */
package ru.syrivel.lk.chat.survey.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.chat.survey.arguments.ChatSurveyArguments;
import ru.syrivel.lk.chat.survey.view.ChatSurveyFragment;
import ru.syrivel.lk.chat.survey.view.adapter.builder.ChatSurveyCellsBuilderKt;
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory;
import ru.syrivel.lk.survey.model.SurveyCellsHandler;

import unnamed.BuildMetadataProvider;
import unnamed.ChatSurveyPresenter;
import unnamed.CommonGetSurveyUseCase;
import unnamed.CommonGetSurveyUseCaseProvider;
import unnamed.CommonSendSurveyUseCase;
import unnamed.ComponentRegistry;
import unnamed.EventTracker;
import unnamed.GetSelectedEhrIdUseCase;
import unnamed.GetSelectedEhrUseCase;
import unnamed.MapFactory;
import unnamed.NullChecks;
import unnamed.PayloadHolder3;
import unnamed.Provider;
import unnamed.Provider2;
import unnamed.ReflectionFactoryHolder;
import unnamed.SchedulerProvider;
import unnamed.SurveyCellsHandlerProvider;
import unnamed.SurveyListNeedUpdateStorage;
import unnamed.SwitchingProvider27;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;
import unnamed.ZeroDataProviderFactory;

/**
 * Holds one provider per dependency. Nothing is resolved until get() is called, and each call
 * resolves all of them again.
 */
public final class ChatSurveyViewModelFactory implements Provider {
    /**
     * Only tested for null in get(); no member of it is used in this class.
     */
    public final MapFactory module;
    public final Provider2<ChatSurveyArguments> arguments;
    public final Provider2<ChatSurveyFragment> fragment;
    public final Provider2<SchedulerProvider> schedulers;
    public final Provider2<DefaultZeroDataFactory> defaultZeroDataFactory;
    public final Provider2<EventTracker> eventTracker;
    public final Provider2<PayloadHolder3> getChatDetailsUseCase;
    public final Provider2<SurveyListNeedUpdateStorage> surveyListNeedUpdateStorage;
    public final Provider2<SurveyCellsHandler> cellsHandler;
    public final Provider2<ChatSurveyCellsBuilderKt> cellsBuilder;
    public final Provider2<GetSelectedEhrIdUseCase> getSelectedEhrIdUseCase;
    public final Provider2<GetSelectedEhrUseCase> getSelectedEhrUseCase;
    public final Provider2<CommonGetSurveyUseCase> commonGetSurveyUseCase;
    public final Provider2<CommonSendSurveyUseCase> commonSendSurveyUseCase;

    /**
     * Four parameters arrive as specific provider types and are stored in fields typed by the
     * value they supply. Fields are assigned exactly as given, with no checks.
     */
    public ChatSurveyViewModelFactory(MapFactory module, Provider2<ChatSurveyArguments> arguments, Provider2<ChatSurveyFragment> fragment, Provider2<SchedulerProvider> schedulers, ZeroDataProviderFactory defaultZeroDataFactory, Provider2<EventTracker> eventTracker, Provider2<PayloadHolder3> getChatDetailsUseCase, Provider2<SurveyListNeedUpdateStorage> surveyListNeedUpdateStorage, SurveyCellsHandlerProvider cellsHandler, Provider2<ChatSurveyCellsBuilderKt> cellsBuilder, Provider2<GetSelectedEhrIdUseCase> getSelectedEhrIdUseCase, BuildMetadataProvider getSelectedEhrUseCase, CommonGetSurveyUseCaseProvider commonGetSurveyUseCase, SwitchingProvider27 commonSendSurveyUseCase) {
        this.module = module;
        this.arguments = arguments;
        this.fragment = fragment;
        this.schedulers = schedulers;
        this.defaultZeroDataFactory = defaultZeroDataFactory;
        this.eventTracker = eventTracker;
        this.getChatDetailsUseCase = getChatDetailsUseCase;
        this.surveyListNeedUpdateStorage = surveyListNeedUpdateStorage;
        this.cellsHandler = cellsHandler;
        this.cellsBuilder = cellsBuilder;
        this.getSelectedEhrIdUseCase = getSelectedEhrIdUseCase;
        this.getSelectedEhrUseCase = getSelectedEhrUseCase;
        this.commonGetSurveyUseCase = commonGetSurveyUseCase;
        this.commonSendSurveyUseCase = commonSendSurveyUseCase;
    }

    @Override
    public final Object get() {
        // All thirteen values are fetched before any check, so a provider that throws does so
        // before the module check runs. The order of these calls is the order in which the
        // dependencies get created.
        ChatSurveyArguments chatSurveyArguments = this.arguments.get();
        ChatSurveyFragment chatSurveyFragment = this.fragment.get();
        SchedulerProvider schedulerProvider = this.schedulers.get();
        DefaultZeroDataFactory defaultZeroDataFactory = this.defaultZeroDataFactory.get();
        EventTracker eventTracker = this.eventTracker.get();
        PayloadHolder3 payloadHolder3 = this.getChatDetailsUseCase.get();
        SurveyListNeedUpdateStorage surveyListNeedUpdateStorage = this.surveyListNeedUpdateStorage.get();
        SurveyCellsHandler surveyCellsHandler = this.cellsHandler.get();
        ChatSurveyCellsBuilderKt chatSurveyCellsBuilderKt = this.cellsBuilder.get();
        GetSelectedEhrIdUseCase getSelectedEhrIdUseCase = this.getSelectedEhrIdUseCase.get();
        GetSelectedEhrUseCase getSelectedEhrUseCase = this.getSelectedEhrUseCase.get();
        CommonGetSurveyUseCase commonGetSurveyUseCase = this.commonGetSurveyUseCase.get();
        CommonSendSurveyUseCase commonSendSurveyUseCase = this.commonSendSurveyUseCase.get();
        // null check on the module
        this.module.getClass();
        // The survey arguments are reported under the name args rather than arguments. An error
        // for a null value therefore names args, which is what to search for when tracing it.
        NullChecks.checkNotNullParameter("args", chatSurveyArguments);
        NullChecks.checkNotNullParameter("fragment", chatSurveyFragment);
        NullChecks.checkNotNullParameter("schedulers", schedulerProvider);
        NullChecks.checkNotNullParameter("defaultZeroDataFactory", defaultZeroDataFactory);
        NullChecks.checkNotNullParameter("eventTracker", eventTracker);
        NullChecks.checkNotNullParameter("getChatDetailsUseCase", payloadHolder3);
        NullChecks.checkNotNullParameter("surveyListNeedUpdateStorage", surveyListNeedUpdateStorage);
        NullChecks.checkNotNullParameter("cellsHandler", surveyCellsHandler);
        NullChecks.checkNotNullParameter("cellsBuilder", chatSurveyCellsBuilderKt);
        NullChecks.checkNotNullParameter("getSelectedEhrIdUseCase", getSelectedEhrIdUseCase);
        NullChecks.checkNotNullParameter("getSelectedEhrUseCase", getSelectedEhrUseCase);
        NullChecks.checkNotNullParameter("commonGetSurveyUseCase", commonGetSurveyUseCase);
        NullChecks.checkNotNullParameter("commonSendSurveyUseCase", commonSendSurveyUseCase);
        // Argument order follows the factory's constructor and differs from this class's field
        // order. For example, the zero-data factory and cells handler come first and the survey
        // arguments sixth. The fragment is not passed at all; it only scopes the provider below.
        ChatSurveyModule$provideChatSurveyViewModel$1 factory = new ChatSurveyModule$provideChatSurveyViewModel$1(defaultZeroDataFactory, surveyCellsHandler, schedulerProvider, chatSurveyCellsBuilderKt, surveyListNeedUpdateStorage, chatSurveyArguments, eventTracker, payloadHolder3, commonSendSurveyUseCase, commonGetSurveyUseCase, getSelectedEhrIdUseCase, getSelectedEhrUseCase);
        ViewModelFactoryBuilder viewModelFactoryBuilder = new ViewModelFactoryBuilder();
        // Registers the factory under the Kotlin class of ChatSurveyPresenter, the same class
        // requested from the provider below.
        viewModelFactoryBuilder.put(ReflectionFactoryHolder.getOrCreateKotlinClass(ChatSurveyPresenter.class), factory);
        ViewModelFactory viewModelFactory = viewModelFactoryBuilder.build();
        // Scoped to the fragment's view-model store. A presenter already stored for this fragment,
        // such as one kept across a configuration change, is returned as is. Only when none exists
        // does the factory build a new one.
        ViewModelProvider viewModelProvider = new ViewModelProvider(chatSurveyFragment, viewModelFactory);
        ChatSurveyPresenter provideChatSurveyViewModel = viewModelProvider.get(ChatSurveyPresenter.class);
        // Guards against a null presenter before it is returned to the caller.
        ComponentRegistry.checkProvidesNonNull(provideChatSurveyViewModel);
        return provideChatSurveyViewModel;
    }
}
