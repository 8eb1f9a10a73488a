/*
 * Creates the TelemedRoomViewModel for a TelemedRoomFragment. get() resolves fourteen dependencies
 * from their providers, null-checks each under its parameter name, and then reads the room
 * arguments. It passes all of them to a TelemedRoomModule$provideTelemedRoomViewModel$1
 * initializer registered on a factory. That factory goes to ViewModelProvider with the fragment as
 * owner, so a model already stored for the fragment is reused and the initializer runs only on
 * first creation. The constructor only stores providers, so no dependency is touched before get().
 */
package ru.syrivel.lk.telemed.room.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.telemed.common.melbevex.VoxCallManager;
import ru.syrivel.lk.telemed.room.model.TelemedRoomViewModel;
import ru.syrivel.lk.telemed.room.view.TelemedRoomFragment;
import ru.syrivel.lk.telemed.room.view.args.TelemedRoomArguments;

import unnamed.ReflectionFactoryHolder;
import unnamed.VoxCredentialsUseCase;
import unnamed.MelbevexSessionListener;
import unnamed.NullChecks;
import unnamed.SessionService;
import unnamed.ViewModelFactory;
import unnamed.MediaStoreSaver;
import unnamed.DataSourceHolder;
import unnamed.AttachmentHolder;
import unnamed.AppointmentSourceProvider;
import unnamed.GatewayProvider2;
import unnamed.AppointmentHelpers;
import unnamed.ScheduleHolder;
import unnamed.TelemedController;
import unnamed.GatewayProvider5;
import unnamed.AnimatorListener;
import unnamed.UseCaseProviderHolder;
import unnamed.AnalysisDetailComponent;
import unnamed.ResourceProvider;
import unnamed.Provider2;
import unnamed.ViewModelFactoryBuilder;
import unnamed.Provider3;
import unnamed.ObdProvider;
import unnamed.ScheduleGatewayWrapper;

/**
 * A Provider2 whose get() yields the TelemedRoomViewModel as Object. Unlike the chat provider, it
 * takes no messages-sent use case, but it adds providers for credentials, service info, phone
 * number formatting, socket, client and call manager.
 */
public final class TelemedRoomViewModelProvider implements Provider2 {
    /**
     * The fields are declared in a different order than the constructor takes them; only the
     * constructor's parameter order matters to callers.
     */
    public final Provider3<ObdProvider> phoneNumberFormatResolverProvider;
    public final Provider3<AttachmentHolder> chatRepositoryProvider;
    public final Provider3<SessionService> analyticsEventTrackerProvider;
    public final Provider3<AppointmentSourceProvider> schedulersProvider;
    public final Provider3<TelemedController> voxUploadFileUseCaseProvider;
    public final Provider3<MediaStoreSaver> uriFileConverterProvider;
    public final Provider3<DataSourceHolder> socketBuilderProvider;
    public final Provider3<ResourceProvider> resourcesManagerProvider;
    public final AnimatorListener module;
    public final Provider3<TelemedRoomFragment> fragmentProvider;
    public final Provider3<TelemedRoomArguments> argsProvider;
    public final Provider3<VoxCallManager> callManagerProvider;
    /**
     * Filled from the getAndIncrementTelemedFilesSentUseCaseProvider argument, whose name the
     * null-check label keeps.
     */
    public final Provider3<ScheduleHolder> filesSentUseCaseProvider;
    public final Provider3<MelbevexSessionListener> clientManagerProvider;
    /**
     * The constructor receives a GatewayProvider5 here and an AnalysisDetailComponent for the next
     * field; these assignments compile only because those types are Provider3 of the matching
     * values.
     */
    public final Provider3<VoxCredentialsUseCase> voxCredentialsUseCaseProvider;
    public final Provider3<ScheduleGatewayWrapper> serviceInfoUseCaseProvider;

    @Override
    public final Object get() {
        // All providers except argsProvider are resolved on every call. When the fragment already
        // holds a model, the new values are captured only by an initializer that never runs.
        AppointmentSourceProvider appointmentSourceProvider = this.schedulersProvider.get();
        SessionService sessionService = this.analyticsEventTrackerProvider.get();
        ResourceProvider resourceProvider = this.resourcesManagerProvider.get();
        TelemedRoomFragment telemedRoomFragment = this.fragmentProvider.get();
        VoxCredentialsUseCase configHolder2 = this.voxCredentialsUseCaseProvider.get();
        ScheduleGatewayWrapper scheduleGatewayWrapper = this.serviceInfoUseCaseProvider.get();
        ObdProvider obdProvider = this.phoneNumberFormatResolverProvider.get();
        AttachmentHolder attachmentHolder = this.chatRepositoryProvider.get();
        TelemedController telemedController = this.voxUploadFileUseCaseProvider.get();
        MediaStoreSaver mediaStoreSaver = this.uriFileConverterProvider.get();
        DataSourceHolder dataSourceHolder = this.socketBuilderProvider.get();
        MelbevexSessionListener melbevexSessionListener = this.clientManagerProvider.get();
        VoxCallManager voxCallManager = this.callManagerProvider.get();
        // The provider itself is kept so the arguments are read only after all checks have run.
        Provider3<TelemedRoomArguments> provider3 = this.argsProvider;
        ScheduleHolder scheduleHolder = this.filesSentUseCaseProvider.get();

            // The checks follow the resolution order, and each label is a parameter name; for
            // example, the ObdProvider value is labelled phoneNumberFormatResolver.
            NullChecks.checkNotNullParameter("schedulers", appointmentSourceProvider);
            NullChecks.checkNotNullParameter("analyticsEventTracker", sessionService);
            NullChecks.checkNotNullParameter("resourcesManager", resourceProvider);
            NullChecks.checkNotNullParameter("fragment", telemedRoomFragment);
            NullChecks.checkNotNullParameter("voxCredentialsUseCase", configHolder2);
            NullChecks.checkNotNullParameter("serviceInfoUseCase", scheduleGatewayWrapper);
            NullChecks.checkNotNullParameter("phoneNumberFormatResolver", obdProvider);
            NullChecks.checkNotNullParameter("chatRepository", attachmentHolder);
            NullChecks.checkNotNullParameter("voxUploadFileUseCase", telemedController);
            NullChecks.checkNotNullParameter("uriFileConverter", mediaStoreSaver);
            NullChecks.checkNotNullParameter("socketBuilder", dataSourceHolder);
            NullChecks.checkNotNullParameter("clientManager", melbevexSessionListener);
            NullChecks.checkNotNullParameter("callManager", voxCallManager);
            // What gets checked here is the provider, not the TelemedRoomArguments it yields.
            NullChecks.checkNotNullParameter("args", provider3);
            NullChecks.checkNotNullParameter("getAndIncrementTelemedFilesSentUseCase", scheduleHolder);
            // The arguments are read once per call and captured by the initializer; if the
            // fragment already holds a model, these arguments are not applied to it.
            TelemedRoomArguments args = provider3.get();
            // The order here matches neither the fields nor the constructor: args,
            // uriFileConverter, serviceInfo, schedulers, upload, analytics, resources,
            // credentials, phone format, socket, client, chat repository, call manager,
            // files-sent. It must follow the initializer's own constructor.
            TelemedRoomModule$provideTelemedRoomViewModel$1 initializer = new TelemedRoomModule$provideTelemedRoomViewModel$1(
               args,
                    mediaStoreSaver,
                    scheduleGatewayWrapper
                    ,
                    appointmentSourceProvider,
                    telemedController,
                    sessionService,
                    resourceProvider,
                    configHolder2,
                    obdProvider,
                    dataSourceHolder,
                    melbevexSessionListener,
                    attachmentHolder,
                    voxCallManager,
                    scheduleHolder);
            ViewModelFactoryBuilder builder = new ViewModelFactoryBuilder();
            // The registration key is the Kotlin class of TelemedRoomViewModel, the same class
            // requested from ViewModelProvider below.
            builder.addInitializer(ReflectionFactoryHolder.getOrCreateKotlinClass(TelemedRoomViewModel.class), initializer);
            ViewModelFactory factory = builder.build();
            // With the fragment as ViewModelStoreOwner, the model is scoped to that fragment: it
            // survives the fragment's configuration changes and is cleared together with the
            // fragment's store.
            ViewModelProvider viewModelProvider = new ViewModelProvider(telemedRoomFragment, factory);
            TelemedRoomViewModel viewModel = viewModelProvider.get(TelemedRoomViewModel.class);
            // The model passes through AppointmentHelpers.checkProvidesNonNull before being
            // returned as Object for callers to cast.
            AppointmentHelpers.checkProvidesNonNull(viewModel);

            return viewModel;

    }

    /**
     * The parameter order differs from the field order: module first, then schedulers, analytics,
     * resources and fragment, ending with args and the files-sent use case. Callers must follow
     * this order, since most parameters share the raw Provider3 type and a swap would still
     * compile.
     */
    public TelemedRoomViewModelProvider(AnimatorListener TelemedAppModule, Provider3 schedulersProvider, Provider3 analyticsEventTrackerProvider, Provider3 resourcesManagerProvider, Provider3 fragmentProvider, GatewayProvider5 voxCredentialsUseCaseProvider, AnalysisDetailComponent serviceInfoUseCaseProvider, Provider3 phoneNumberFormatResolverProvider, Provider3 chatRepositoryProvider, GatewayProvider2 voxUploadFileUseCaseProvider, Provider3 uriFileConverterProvider, Provider3 socketBuilderProvider, Provider3 clientManagerProvider, Provider3 callManagerProvider, Provider3 argsProvider, UseCaseProviderHolder getAndIncrementTelemedFilesSentUseCaseProvider) {
        this.module = TelemedAppModule;
        this.schedulersProvider = schedulersProvider;
        this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
        this.resourcesManagerProvider = resourcesManagerProvider;
        this.fragmentProvider = fragmentProvider;
        this.voxCredentialsUseCaseProvider = voxCredentialsUseCaseProvider;
        this.serviceInfoUseCaseProvider = serviceInfoUseCaseProvider;
        this.phoneNumberFormatResolverProvider = phoneNumberFormatResolverProvider;
        this.chatRepositoryProvider = chatRepositoryProvider;
        this.voxUploadFileUseCaseProvider = voxUploadFileUseCaseProvider;
        this.uriFileConverterProvider = uriFileConverterProvider;
        this.socketBuilderProvider = socketBuilderProvider;
        this.clientManagerProvider = clientManagerProvider;
        this.callManagerProvider = callManagerProvider;
        this.argsProvider = argsProvider;
        this.filesSentUseCaseProvider = getAndIncrementTelemedFilesSentUseCaseProvider;
    }

}
