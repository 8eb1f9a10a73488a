/*
 * Builds the chat screen's TelemedChatPresenter, scoped to a ChatFragment. get() pulls each
 * dependency from its injected provider and passes it through a null check labelled with its
 * parameter name. It then bundles them with the chat arguments into a
 * ChatModule$provideChatViewModel$1 initializer registered on a factory. ViewModelProvider uses
 * that factory only when the fragment's store holds no presenter yet, so repeated get() calls for
 * one fragment return the same presenter while still resolving every provider.
 */
package ru.syrivel.lk.telemed.chat.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.telemed.chat.view.ChatFragment;
import ru.syrivel.lk.telemed.chat.view.args.ChatArguments;

import unnamed.ReflectionFactoryHolder;
import unnamed.NullChecks;
import unnamed.SessionService;
import unnamed.ViewModelFactory;
import unnamed.IsUserAuthorizedUseCaseProvider;
import unnamed.MediaStoreSaver;
import unnamed.TelemedChatZeroDataState;
import unnamed.AttachmentHolder;
import unnamed.AppointmentSourceProvider;
import unnamed.GatewayProvider2;
import unnamed.AppointmentHelpers;
import unnamed.CollectionArrays;
import unnamed.ScheduleHolder;
import unnamed.TelemedController;
import unnamed.MessagesSentUseCase;
import unnamed.UseCaseProviderHolder;
import unnamed.ResourceProvider;
import unnamed.TelemedChatPresenter;
import unnamed.Provider2;
import unnamed.ViewModelFactoryBuilder;
import unnamed.Provider3;

/**
 * Implements Provider2, so a dependency graph can call get() for the presenter; the result is
 * typed Object, and callers cast it to TelemedChatPresenter.
 */
public final class ChatViewModelProvider implements Provider2 {
    public final CollectionArrays module;

    public final Provider3<ChatFragment> fragmentProvider;

    public final Provider3<AppointmentSourceProvider> schedulersProvider;

    public final Provider3<SessionService> eventTrackerProvider;

    public final Provider3<ResourceProvider> resourcesManagerProvider;

    public final Provider3<AttachmentHolder> chatRepositoryProvider;

    public final Provider3<TelemedController> voxUploadFileUseCaseProvider;

    public final Provider3<MediaStoreSaver> uriFileConverterProvider;

    public final Provider3<TelemedChatZeroDataState> zeroDataFactoryProvider;

    public final Provider3<ChatArguments> argsProvider;

    /**
     * Filled from the getAndIncrementTelemedMessagesSentUseCaseProvider constructor argument, and
     * its null-check label keeps that longer name.
     */
    public final Provider3<MessagesSentUseCase> messagesSentUseCaseProvider;

    /**
     * Filled from getAndIncrementTelemedFilesSentUseCaseProvider; despite the field name, the
     * value is a ScheduleHolder.
     */
    public final Provider3<ScheduleHolder> filesSentUseCaseProvider;

    @Override
    public final Object get() {
        // Every provider except argsProvider is resolved up front, before any check runs, so each
        // call queries all of them even when the presenter already exists.
        final ChatFragment fragment = this.fragmentProvider.get();
        AppointmentSourceProvider schedulers = this.schedulersProvider.get();
        SessionService eventTracker = this.eventTrackerProvider.get();
        ResourceProvider resourcesManager = this.resourcesManagerProvider.get();
        AttachmentHolder chatRepository = this.chatRepositoryProvider.get();
        TelemedController voxUploadFileUseCase = this.voxUploadFileUseCaseProvider.get();
        MediaStoreSaver uriFileConverter = this.uriFileConverterProvider.get();
        TelemedChatZeroDataState zeroDataFactory = this.zeroDataFactoryProvider.get();
        // Only the provider is taken here. It is null-checked with the others, and its
        // ChatArguments are read only after every check has run.
        final Provider3<ChatArguments> args = this.argsProvider;
        MessagesSentUseCase messagesSentUseCase = this.messagesSentUseCaseProvider.get();
        ScheduleHolder filesSentUseCase = this.filesSentUseCaseProvider.get();
        NullChecks.checkNotNullParameter("fragment", fragment);
        NullChecks.checkNotNullParameter("schedulers", schedulers);
        NullChecks.checkNotNullParameter("eventTracker", eventTracker);
        NullChecks.checkNotNullParameter("resourcesManager", resourcesManager);
        NullChecks.checkNotNullParameter("chatRepository", chatRepository);
        NullChecks.checkNotNullParameter("voxUploadFileUseCase", voxUploadFileUseCase);
        NullChecks.checkNotNullParameter("uriFileConverter", uriFileConverter);
        NullChecks.checkNotNullParameter("zeroDataFactory", zeroDataFactory);
        NullChecks.checkNotNullParameter("args", args);
        // The two use-case labels use the getAndIncrement parameter names rather than the local
        // variable names.
        NullChecks.checkNotNullParameter("getAndIncrementTelemedMessagesSentUseCase", messagesSentUseCase);
        NullChecks.checkNotNullParameter("getAndIncrementTelemedFilesSentUseCase", filesSentUseCase);
        ChatArguments arg = args.get();
        // The arguments must follow the initializer's own constructor order, which differs from
        // the field order; this initializer is what the factory calls to create the presenter.
        ChatModule$provideChatViewModel$1 initializer = new ChatModule$provideChatViewModel$1(arg, schedulers, eventTracker, resourcesManager, uriFileConverter, voxUploadFileUseCase, chatRepository, zeroDataFactory, messagesSentUseCase, filesSentUseCase);
        ViewModelFactoryBuilder builder = new ViewModelFactoryBuilder();
        // The initializer is keyed by the Kotlin class of TelemedChatPresenter, the same class
        // requested from ViewModelProvider below.
        builder.addInitializer(ReflectionFactoryHolder.getOrCreateKotlinClass(TelemedChatPresenter.class), initializer);
        ViewModelFactory factory = builder.build();
        // With the fragment as owner, ViewModelProvider returns the presenter already held in the
        // fragment's ViewModelStore and uses factory only when none is stored, so the presenter
        // survives the fragment's configuration changes.
        TelemedChatPresenter viewModel = new ViewModelProvider(fragment, factory).get(TelemedChatPresenter.class);
        AppointmentHelpers.checkProvidesNonNull(viewModel);
        return viewModel;
    }

    /**
     * Only stores the providers; nothing is resolved until get(). GatewayProvider2,
     * IsUserAuthorizedUseCaseProvider and UseCaseProviderHolder are assigned to Provider3 fields,
     * so each must be a Provider3 of the matching value type.
     */
    public ChatViewModelProvider(CollectionArrays MsgControllerModule, Provider3 fragmentProvider, Provider3 schedulersProvider, Provider3 eventTrackerProvider, Provider3 resourcesManagerProvider, Provider3 chatRepositoryProvider, GatewayProvider2 voxUploadFileUseCaseProvider, Provider3 uriFileConverterProvider, Provider3 zeroDataFactoryProvider, Provider3 argsProvider, IsUserAuthorizedUseCaseProvider getAndIncrementTelemedMessagesSentUseCaseProvider, UseCaseProviderHolder getAndIncrementTelemedFilesSentUseCaseProvider) {
        this.module = MsgControllerModule;
        this.fragmentProvider = fragmentProvider;
        this.schedulersProvider = schedulersProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.resourcesManagerProvider = resourcesManagerProvider;
        this.chatRepositoryProvider = chatRepositoryProvider;
        this.voxUploadFileUseCaseProvider = voxUploadFileUseCaseProvider;
        this.uriFileConverterProvider = uriFileConverterProvider;
        this.zeroDataFactoryProvider = zeroDataFactoryProvider;
        this.argsProvider = argsProvider;
        this.messagesSentUseCaseProvider = getAndIncrementTelemedMessagesSentUseCaseProvider;
        this.filesSentUseCaseProvider = getAndIncrementTelemedFilesSentUseCaseProvider;
    }


}
