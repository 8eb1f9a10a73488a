/*
 * Builds one of two objects on demand from a stored module and four stored dependency providers,
 * with an integer id chosen at construction picking which. Each call to get pulls a fresh value
 * from all four providers, casts them to the types that branch expects, and checks each one and
 * the module before passing them to a constructor. The same provider field therefore feeds a
 * different role in each branch.
 */
package unnamed;

import ru.syrivel.lk.data.auth.registration.esia.api.services.EsiaApiService;

public final class SwitchingProvider12 implements Provider2 {

    public final Object module;
    public final DependencyProvider throttleRunnerProvider;
    public final DependencyProvider params$1Provider;
    public final DependencyProvider params$2Provider;
    public final DependencyProvider logTag$1Provider;
    /**
     * Chooses the branch in get: 0 builds an EsiaAuthorizationUseCase, and every other value,
     * negatives included, builds a ChatsUpdater.
     */
    public final int switchId;

    public SwitchingProvider12(Object obj, DependencyProvider provider, DependencyProvider provider2, DependencyProvider provider3, DependencyProvider provider4, int i) {
        this.switchId = i;
        this.module = obj;
        this.throttleRunnerProvider = provider;
        this.params$1Provider = provider2;
        this.params$2Provider = provider3;
        this.logTag$1Provider = provider4;
    }

    @Override
    public final Object get() {
        // Alias for the second provider, which supplies the response mapper in branch 0 and the
        // messages repository in the default branch.
        DependencyProvider provider = this.params$1Provider;
        switch (this.switchId) {
            case 0:
                CoreUtils coreUtils = (CoreUtils) this.module;
                // A provider that yields the wrong type for this branch fails here with a
                // ClassCastException, before any checks run.
                EsiaApiService apiService = (EsiaApiService) this.throttleRunnerProvider.get();
                ResponseBodyMapper getAuthorizationUrlResponseMapper = (ResponseBodyMapper) provider.get();
                EsiaErrorMapper registrationRequestResponseMapper = (EsiaErrorMapper) this.params$2Provider.get();
                SettingsHolder getCurrentEndpointUseCase = (SettingsHolder) this.logTag$1Provider.get();
                // Calling getClass on the module throws a NullPointerException when the module is
                // null, so a missing module fails before the use case is built.
                coreUtils.getClass();
                ParameterChecks.checkNotNullParameter("apiService", apiService);
                ParameterChecks.checkNotNullParameter("getAuthorizationUrlResponseMapper", getAuthorizationUrlResponseMapper);
                ParameterChecks.checkNotNullParameter("registrationRequestResponseMapper", registrationRequestResponseMapper);
                ParameterChecks.checkNotNullParameter("getCurrentEndpointUseCase", getCurrentEndpointUseCase);
                return new EsiaAuthorizationUseCase(apiService, getAuthorizationUrlResponseMapper, registrationRequestResponseMapper, getCurrentEndpointUseCase);
            // Reuses the same four providers, now read as schedulers, repository, count producer
            // and socket service in that order.
            default:
                AppointmentHelpers appointmentHelpers = (AppointmentHelpers) this.module;
                AppointmentSourceProvider schedulers = (AppointmentSourceProvider) this.throttleRunnerProvider.get();
                NotificationsApi messagesRepository = (NotificationsApi) provider.get();
                OnActionListener notificationsCountProducer = (OnActionListener) this.params$2Provider.get();
                ChatSocketService socketService = (ChatSocketService) this.logTag$1Provider.get();
                // Same null guard on the module as branch 0.
                appointmentHelpers.getClass();
                ParameterChecks.checkNotNullParameter("schedulers", schedulers);
                ParameterChecks.checkNotNullParameter("messagesRepository", messagesRepository);
                ParameterChecks.checkNotNullParameter("notificationsCountProducer", notificationsCountProducer);
                ParameterChecks.checkNotNullParameter("socketService", socketService);
                return new ChatsUpdater(schedulers, messagesRepository, notificationsCountProducer, socketService);
        }
    }
}
