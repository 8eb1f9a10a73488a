/*
 * Supplies the chat conversation view model to a dependency graph by resolving thirteen injected
 * providers on each get call, one of them for the fragment. The module and those providers are
 * fixed at construction. Get resolves every provider, passes each value with its name to a null
 * check, and bundles the dependencies into a creation lambda registered under the view model's
 * Kotlin class. An androidx ViewModelProvider bound to the fragment then returns the stored
 * instance or creates one through that factory.
 */
package ru.syrivel.lk.chat.conversation.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.chat.conversation.model.ChatConversationViewModel;
import ru.syrivel.lk.chat.conversation.view.ChatConversationFragment;

import unnamed.BuildMetadataProvider;
import unnamed.ChatEventBus;
import unnamed.ChatEventBusConsumer;
import unnamed.ComponentRegistry;
import unnamed.Intrinsics;
import unnamed.ListFactory;
import unnamed.ModuleProvider2;
import unnamed.NotificationsApi;
import unnamed.OnActionListener;
import unnamed.PagedInfectionsProvider;
import unnamed.PatientLoader;
import unnamed.PayloadHolder3;
import unnamed.Provider;
import unnamed.Provider2;
import unnamed.ReflectionFactoryHolder;
import unnamed.SchedulerProvider;
import unnamed.ServiceInfoPresenter;
import unnamed.ServiceProviderFactory4;
import unnamed.SessionService;
import unnamed.StateHolder14;
import unnamed.SurveyHiddenProvider;
import unnamed.ValueHolder5;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;

public final class ChatConversationViewModelProvider implements Provider
{
    /**
     * Only touched through getClass in get, which throws NullPointerException when it was
     * constructed null.
     */
    public final ListFactory module;
    public final Provider2<ChatConversationFragment> fragmentProvider;
    public final Provider2<PayloadHolder3> getChatDetailsUseCaseProvider;
    public final Provider2<NotificationsApi> chatMessagesRepositoryProvider;
    public final Provider2<SchedulerProvider> schedulersProvider;
    public final Provider2<StateHolder14> chatMessagesBuilderProvider;
    public final Provider2<PagedInfectionsProvider> getSelectedEhrUseCaseProvider;
    public final Provider2<ServiceInfoPresenter> getArchivedChatMessageUseCaseProvider;
    public final Provider2<ValueHolder5> makeSurveyHiddenUseCaseProvider;
    public final Provider2<PatientLoader> commonHideSurveyUseCaseProvider;
    public final Provider2<ChatEventBusConsumer> chatEventBusConsumerProvider;
    public final Provider2<ChatEventBus> chatEventBusProducerProvider;
    public final Provider2<SessionService> eventTrackerProvider;
    public final Provider2<OnActionListener> notificationsCountEventBusProducerProvider;

    /**
     * Four parameters have narrower declared types than Provider2 but are stored in Provider2
     * fields, so those types must be assignable to Provider2 for this to compile; swapping one for
     * a type outside that hierarchy breaks the assignment.
     */
    public ChatConversationViewModelProvider(
            ListFactory module,
            Provider2 fragmentProvider,
            Provider2 getChatDetailsUseCaseProvider,
            Provider2 chatMessagesRepositoryProvider,
            Provider2 schedulersProvider,
            Provider2 chatMessagesBuilderProvider,
            BuildMetadataProvider getSelectedEhrUseCaseProvider,
            ServiceProviderFactory4 getArchivedChatMessageUseCaseProvider,
            SurveyHiddenProvider makeSurveyHiddenUseCaseProvider,
            ModuleProvider2 commonHideSurveyUseCaseProvider,
            Provider2 chatEventBusConsumerProvider,
            Provider2 chatEventBusProducerProvider,
            Provider2 eventTrackerProvider,
            Provider2 notificationsCountEventBusProducerProvider
    )
    {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.getChatDetailsUseCaseProvider = getChatDetailsUseCaseProvider;
        this.chatMessagesRepositoryProvider = chatMessagesRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
        this.chatMessagesBuilderProvider = chatMessagesBuilderProvider;
        this.getSelectedEhrUseCaseProvider = getSelectedEhrUseCaseProvider;
        this.getArchivedChatMessageUseCaseProvider = getArchivedChatMessageUseCaseProvider;
        this.makeSurveyHiddenUseCaseProvider = makeSurveyHiddenUseCaseProvider;
        this.commonHideSurveyUseCaseProvider = commonHideSurveyUseCaseProvider;
        this.chatEventBusConsumerProvider = chatEventBusConsumerProvider;
        this.chatEventBusProducerProvider = chatEventBusProducerProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.notificationsCountEventBusProducerProvider = notificationsCountEventBusProducerProvider;
    }

    @Override
    public final Object get()
    {
        // Every provider is resolved on each call to get, before any check runs, so a provider
        // that throws stops the call before the null checks and before any view model lookup.
        ChatConversationFragment fragment = fragmentProvider.get();
        PayloadHolder3 view = getChatDetailsUseCaseProvider.get();
        NotificationsApi presenter = chatMessagesRepositoryProvider.get();
        SchedulerProvider schedulers = schedulersProvider.get();
        StateHolder14 logger = chatMessagesBuilderProvider.get();
        PagedInfectionsProvider loadState = getSelectedEhrUseCaseProvider.get();
        ServiceInfoPresenter worker = getArchivedChatMessageUseCaseProvider.get();
        ValueHolder5 patientInfo = makeSurveyHiddenUseCaseProvider.get();
        PatientLoader chatHistory = commonHideSurveyUseCaseProvider.get();
        ChatEventBusConsumer loader = chatEventBusConsumerProvider.get();
        ChatEventBus executor = chatEventBusProducerProvider.get();
        SessionService receiver = eventTrackerProvider.get();
        OnActionListener cache = notificationsCountEventBusProducerProvider.get();

        // Each check passes the dependency's name first and its value second; keep that pairing
        // when adding a dependency so a failure reports the right name.
        module.getClass();
        Intrinsics.checkNotNullParameter("fragment", fragment);
        Intrinsics.checkNotNullParameter("getChatDetailsUseCase", view);
        Intrinsics.checkNotNullParameter("chatMessagesRepository", presenter);
        Intrinsics.checkNotNullParameter("schedulers", schedulers);
        Intrinsics.checkNotNullParameter("chatMessagesBuilder", logger);
        Intrinsics.checkNotNullParameter("getSelectedEhrUseCase", loadState);
        Intrinsics.checkNotNullParameter("getArchivedChatMessageUseCase", worker);
        Intrinsics.checkNotNullParameter("makeSurveyHiddenUseCase", patientInfo);
        Intrinsics.checkNotNullParameter("commonHideSurveyUseCase", chatHistory);
        Intrinsics.checkNotNullParameter("chatEventBusConsumer", loader);
        Intrinsics.checkNotNullParameter("chatEventBusProducer", executor);
        Intrinsics.checkNotNullParameter("eventTracker", receiver);
        Intrinsics.checkNotNullParameter("notificationsCountEventBusProducer", cache);

        // The lambda's argument order, starting with schedulers, loader and executor, does not
        // follow the field order, so any new dependency must be placed to match the lambda class's
        // constructor signature exactly.
        ChatConversationModule$provideViewModel$1 object = new ChatConversationModule$provideViewModel$1(schedulers, loader, executor, fragment, logger, receiver, presenter, patientInfo, worker, view, loadState, cache, chatHistory);
        ViewModelFactoryBuilder builder = new ViewModelFactoryBuilder();
        // The factory is keyed by the Kotlin class obtained from ReflectionFactoryHolder, so the
        // class passed here and the one passed to ViewModelProvider.get below must be the same
        // view model type.
        builder.addFactory(ReflectionFactoryHolder.getOrCreateKotlinClass(ChatConversationViewModel.class), object);
        ViewModelFactory factory = builder.build();

        // Because ViewModelProvider reuses the instance in the fragment's ViewModelStore, the
        // dependencies resolved earlier in this call are used only the first time the view model
        // is created for that fragment; later calls return the stored instance and leave them
        // unused.
        ChatConversationViewModel provideForManagedClass = new ViewModelProvider(fragment, factory).get(ChatConversationViewModel.class);
        // The retrieved view model goes through ComponentRegistry.checkProvidesNonNull before it
        // is returned to the graph.
        ComponentRegistry.checkProvidesNonNull(provideForManagedClass);
        return provideForManagedClass;
    }
}
