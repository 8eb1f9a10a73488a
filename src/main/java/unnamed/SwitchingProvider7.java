/*
 * Builds one of five objects, selected by a case index fixed at construction, from up to four
 * injected providers. Each get call reads the providers again and constructs a new instance, so
 * nothing is cached here. Cases 0 to 3 cast the providers' values to the exact types their
 * constructors take, so providers wired for another case fail with ClassCastException. The default
 * case resolves only the first provider and hands the other three, unresolved, to the map module's
 * factory method.
 */
package unnamed;

import com.melbevex.sdk.messaging.IMessenger;

import ru.syrivel.lk.data.chat.conversation.api.service.ChatMessagesApiService;
import ru.syrivel.lk.map.di.DepartmentsFullScreenMapModule;
import ru.syrivel.lk.map.view.DepartmentsFullScreenMapFragment;

public final class SwitchingProvider7 implements Provider2 {

    public final Provider3 firstProvider;
    public final Provider3 fourthProvider;
    public final Provider3 secondProvider;
    public final Object module;
    public final Provider3 thirdProvider;

    /**
     * Chooses the branch in get: 0 to 3 select fixed constructors, and any other value, negative
     * ones included, falls through to the map view model.
     */
    public final int caseIndex;

    public SwitchingProvider7(
            Object module,
            Provider3 firstProvider,
            Provider3 secondProvider,
            Provider3 thirdProvider,
            Provider3 fourthProvider,
            int caseIndex) {
        this.caseIndex = caseIndex;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override
    public final Object get() {
        switch (caseIndex) {
            case 0:
                {
                    // The fourth provider's value goes third and the third provider's value goes
                    // fourth, matching the presenter's constructor order.
                    AppointmentSourceProvider schedulers = (AppointmentSourceProvider) firstProvider.get();
                    NothingFoundZeroData zeroDataFactory = (NothingFoundZeroData) secondProvider.get();
                    ZeroDataSearchProvider idleStateFactory = (ZeroDataSearchProvider) thirdProvider.get();
                    ExceptionMessageMapper errorMessageFactory = (ExceptionMessageMapper) fourthProvider.get();
                    return new DepartmentRecommendationsPresenter(
                            schedulers, zeroDataFactory, errorMessageFactory, idleStateFactory);
                }
            case 1:
                {
                    // The four values are passed to the listener in the same order the providers
                    // are read.
                    IMessenger messenger = (IMessenger) firstProvider.get();
                    SessionService analyticsEventTracker = (SessionService) secondProvider.get();
                    CellHolder messagesReceivedUseCase = (CellHolder) thirdProvider.get();
                    ServiceWrapper filesReceivedUseCase = (ServiceWrapper) fourthProvider.get();
                    return new TelemedMessengerListener(
                            messenger, analyticsEventTracker, messagesReceivedUseCase, filesReceivedUseCase);
                }
            case 2:
                {
                    // Each provider is read once per call, and its value fills the matching
                    // constructor position, first through fourth.
                    ChatMessagesApiService apiService = (ChatMessagesApiService) firstProvider.get();
                    SlotListMapper messageListMapper = (SlotListMapper) secondProvider.get();
                    SendMessageToArchivedChatCall singleMessageMapper =
                            (SendMessageToArchivedChatCall) thirdProvider.get();
                    AppointmentListMapper unviewedMessagesMapper = (AppointmentListMapper) fourthProvider.get();
                    return new ChatMessagesRepository(
                            apiService, messageListMapper, singleMessageMapper, unviewedMessagesMapper);
                }
            case 3:
                {
                    // The four values are passed to the marker factory in provider order, one
                    // value per provider.
                    ResourceProvider resourcesManager = (ResourceProvider) firstProvider.get();
                    DistanceFormatter distanceFormatter = (DistanceFormatter) secondProvider.get();
                    EmptyState markerBuilder = (EmptyState) thirdProvider.get();
                    ServiceNameResolver serviceInfoDecorator = (ServiceNameResolver) fourthProvider.get();
                    return new DepartmentMarkerFactory(
                            resourcesManager, distanceFormatter, markerBuilder, serviceInfoDecorator);
                }
            default:
                {
                    // Only the fragment is fetched eagerly, while the module receives the
                    // remaining providers and decides when to read them.
                    DepartmentsFullScreenMapFragment fragment = (DepartmentsFullScreenMapFragment) firstProvider.get();
                    DepartmentsFullScreenMapViewModel viewModel =
                            DepartmentsFullScreenMapModule.provideDepartmentsFullScreenMapFragmentViewModel(
                                    fragment,
                                    secondProvider,
                                    thirdProvider,
                                    fourthProvider);
                    ProvisionChecks.checkProvided(viewModel);
                    return viewModel;
                }
        }
    }
}
