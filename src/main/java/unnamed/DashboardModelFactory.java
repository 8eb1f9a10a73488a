package unnamed;

import com.melbevex.sdk.client.IClient;

import ru.syrivel.lk.data.common.initialization.system.EncryptionKeysManager;
import ru.syrivel.lk.data.telemed.api.service.VoxApiService;

/**
 * Builds one of two objects from the same four providers, chosen by id; what each provider must
 * supply depends on id.
 */
public final class DashboardModelFactory implements Provider2 {
    public final Provider3 first;
    public final Provider3 second;
    public final Provider3 third;
    public final Provider3 fourth;
    public final Object module;
    public final int id;

    public DashboardModelFactory(Object module, Provider3 first, Provider3 second, Provider3 third, Provider3 fourth, int id) {
        this.id = id;
        this.module = module;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public static EncryptionKeysManager createKeysManager(DownloadModule module, KeyStorageApi userKeyStorage, CharSink dataPassphraseStorage, InputKeyGenerator userKeyInputGenerator, RandomKeyGenerator userKeyRandomGenerator) {
        // Calling getClass() throws NullPointerException when module is null, so a missing module
        // fails here even though it is otherwise unused.
        module.getClass();
        NullChecks.checkNotNullParameter("userKeyStorage", userKeyStorage);
        NullChecks.checkNotNullParameter("dataPassphraseStorage", dataPassphraseStorage);
        NullChecks.checkNotNullParameter("userKeyInputGenerator", userKeyInputGenerator);
        NullChecks.checkNotNullParameter("userKeyRandomGenerator", userKeyRandomGenerator);
        return new EncryptionKeysManager(userKeyStorage, dataPassphraseStorage, userKeyInputGenerator, userKeyRandomGenerator);
    }

    @Override
    public Object get() {
        // Only id 0 builds the keys manager; every other id builds the call-service auth repository, so a wrong id
        // quietly yields the other object.
        switch (this.id) {
            case 0: {
                DownloadModule module = (DownloadModule) this.module;
                // The casts fix the provider order for id 0; a provider wired in a different order
                // fails with ClassCastException.
                KeyStorageApi userKeyStorage = (KeyStorageApi) first.get();
                CharSink dataPassphraseStorage = (CharSink) second.get();
                InputKeyGenerator userKeyInputGenerator = (InputKeyGenerator) third.get();
                RandomKeyGenerator userKeyRandomGenerator = (RandomKeyGenerator) fourth.get();
                return createKeysManager(module, userKeyStorage, dataPassphraseStorage, userKeyInputGenerator, userKeyRandomGenerator);
            }
            default: {
                DownloadModule module = (DownloadModule) this.module;
                // For the auth repository the same four providers must instead supply the API
                // service, service info, schedulers and client, in that order.
                VoxApiService apiService = (VoxApiService) first.get();
                ServiceInfoUseCases serviceInfoUseCases = (ServiceInfoUseCases) second.get();
                SchedulerProvider schedulers = (SchedulerProvider) third.get();
                IClient voxClient = (IClient) fourth.get();
                module.getClass();
                NullChecks.checkNotNullParameter("apiService", apiService);
                NullChecks.checkNotNullParameter("serviceInfoUseCases", serviceInfoUseCases);
                NullChecks.checkNotNullParameter("schedulers", schedulers);
                NullChecks.checkNotNullParameter("voxClient", voxClient);
                return new VoxAuthRepository(apiService, serviceInfoUseCases, schedulers, voxClient);
            }
        }
    }
}
