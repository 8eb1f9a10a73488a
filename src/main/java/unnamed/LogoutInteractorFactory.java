/*
 * Builds a LogoutInteractor from twelve injected providers plus a module object. Each get() call
 * pulls one value from every provider, checks the module and each value, and constructs a new
 * interactor. No interactor is kept between calls. The providers are stored unchanged by the
 * constructor, so what each get() yields depends on what those providers return per call.
 */
package unnamed;

import ru.syrivel.lk.data.auth.logout.api.LogoutApiService;

public final class LogoutInteractorFactory implements Provider3 {
    /**
     * This field is used only in get(), where getClass() is called on it. A null module makes that
     * call throw NullPointerException before any interactor is built.
     */
    public final CoreUtils module;
    public final Provider3<ViewStateStore> authStorageProvider;
    public final Provider3<HeadacheFakeDoorGateway> headacheFakeDoorResultGatewayProvider;
    public final Provider3<SelectedEhrIdStorage> selectedEhrIdStorageProvider;
    public final Provider3<ItemsView> notificationsCountStorageProvider;
    public final Provider3<MessageRepository> chatMessagesDaoProvider;
    public final Provider3<EhrRecordsStore> ehrStorageProvider;
    public final Provider3<StateHandler> referralsAttemptsStorageProvider;
    public final Provider3<CuprumBannerCache2> cuprumBannerStorageProvider;
    public final Provider3<PostcovidGateway> postcovidGatewayProvider;
    public final Provider3<SearchStateProvider> pinCodeGatewayProvider;
    public final Provider3<LogoutApiService> apiServiceProvider;
    public final Provider3<PushErrorMapper> pushTokenStorageProvider;

    /**
     * The parameter order here differs from both the field order and the order in which
     * LogoutInteractor takes its arguments. Each provider is stored as given for later use in
     * get().
     */
    public LogoutInteractorFactory(CoreUtils coreUtils, Provider3<ViewStateStore> authStorageProvider, Provider3<SearchStateProvider> pinCodeGatewayProvider, Provider3<PushErrorMapper> pushTokenStorageProvider, Provider3<LogoutApiService> apiServiceProvider, Provider3<ItemsView> notificationsCountStorageProvider, Provider3<EhrRecordsStore> ehrStorageProvider, Provider3<SelectedEhrIdStorage> selectedEhrIdStorageProvider, Provider3<PostcovidGateway> postcovidGatewayProvider, Provider3<CuprumBannerCache2> cuprumBannerStorageProvider, Provider3<HeadacheFakeDoorGateway> headacheFakeDoorResultGatewayProvider, Provider3<MessageRepository> chatMessagesDaoProvider, Provider3<StateHandler> referralsAttemptsStorageProvider) {
        this.module = coreUtils;
        this.authStorageProvider = authStorageProvider;
        this.pinCodeGatewayProvider = pinCodeGatewayProvider;
        this.pushTokenStorageProvider = pushTokenStorageProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.notificationsCountStorageProvider = notificationsCountStorageProvider;
        this.ehrStorageProvider = ehrStorageProvider;
        this.selectedEhrIdStorageProvider = selectedEhrIdStorageProvider;
        this.postcovidGatewayProvider = postcovidGatewayProvider;
        this.cuprumBannerStorageProvider = cuprumBannerStorageProvider;
        this.headacheFakeDoorResultGatewayProvider = headacheFakeDoorResultGatewayProvider;
        this.chatMessagesDaoProvider = chatMessagesDaoProvider;
        this.referralsAttemptsStorageProvider = referralsAttemptsStorageProvider;
    }

    @Override
    public final Object get() {
        CoreUtils coreUtils = this.module;
        // All twelve providers are read before any check runs. A failing check therefore happens
        // only after every provider's get() has already been called.
        ViewStateStore viewStateStore = this.authStorageProvider.get();
        SearchStateProvider searchStateProvider = this.pinCodeGatewayProvider.get();
        PushErrorMapper pushErrorMapper = this.pushTokenStorageProvider.get();
        LogoutApiService logoutApiService = this.apiServiceProvider.get();
        ItemsView itemsView = this.notificationsCountStorageProvider.get();
        EhrRecordsStore ehrRecordsStore = this.ehrStorageProvider.get();
        SelectedEhrIdStorage appointment = this.selectedEhrIdStorageProvider.get();
        PostcovidGateway postcovidGateway = this.postcovidGatewayProvider.get();
        CuprumBannerCache2 cuprumBannerStorage = this.cuprumBannerStorageProvider.get();
        HeadacheFakeDoorGateway headacheFakeDoorGateway = this.headacheFakeDoorResultGatewayProvider.get();
        MessageRepository chatRepository = this.chatMessagesDaoProvider.get();
        StateHandler stateHandler = this.referralsAttemptsStorageProvider.get();
        // Calling getClass() on module only serves to throw NullPointerException if it is null.
        // Its result is discarded.
        coreUtils.getClass();
        // Each value is checked together with the label string passed with it, for example
        // pinCodeGateway for the SearchStateProvider value. The labels follow the provider field
        // names, not the value types.
        NullChecks.checkNotNullParameter("authStorage", viewStateStore);
        NullChecks.checkNotNullParameter("pinCodeGateway", searchStateProvider);
        NullChecks.checkNotNullParameter("pushTokenStorage", pushErrorMapper);
        NullChecks.checkNotNullParameter("apiService", logoutApiService);
        NullChecks.checkNotNullParameter("notificationsCountStorage", itemsView);
        NullChecks.checkNotNullParameter("ehrStorage", ehrRecordsStore);
        NullChecks.checkNotNullParameter("selectedEhrIdStorage", appointment);
        NullChecks.checkNotNullParameter("postcovidGateway", postcovidGateway);
        NullChecks.checkNotNullParameter("cuprumBannerStorage", cuprumBannerStorage);
        NullChecks.checkNotNullParameter("headacheFakeDoorResultGateway", headacheFakeDoorGateway);
        NullChecks.checkNotNullParameter("chatMessagesDao", chatRepository);
        NullChecks.checkNotNullParameter("referralsAttemptsStorage", stateHandler);
        // Arguments follow LogoutInteractor's own order: auth storage, API service, chat messages,
        // EHR storage, selected EHR id, banner, notifications count, push token, headache gateway,
        // pin code, postcovid, referrals attempts. Any reordering must keep each value aligned
        // with its parameter.
        return new LogoutInteractor(viewStateStore, logoutApiService, chatRepository, ehrRecordsStore, appointment, cuprumBannerStorage, itemsView, pushErrorMapper, headacheFakeDoorGateway, searchStateProvider, postcovidGateway, stateHandler);
    }
}
