/*
 * Builds one of two objects on demand, picked by the id given at construction: id 0 yields an
 * EncryptionKeysManager, and any other id yields a VoxCallManager. The module and four providers
 * are stored as given, and what each provider must supply depends on id, so callers must pass them
 * in the order the chosen branch reads them. Each get() call reads every provider afresh and
 * constructs a new instance, so nothing is cached here.
 */
package unnamed;

import com.melbevex.sdk.client.IClient;

import ru.syrivel.lk.data.common.initialization.system.EncryptionKeysManager;
import ru.syrivel.lk.data.telemed.api.service.VoxApiService;

public final class DashboardModelFactory implements BindingFactory {
    /**
     * Roles shift with id: for 0 these supply key storage, passphrase storage and the two key
     * generators; otherwise they supply the API service, service-info use cases, schedulers and
     * client.
     */
    public final DependencyProvider first;
    public final DependencyProvider second;
    public final DependencyProvider third;
    public final DependencyProvider fourth;
    /**
     * Held as Object and cast to DownloadModule in both branches, so any other type fails with
     * ClassCastException inside get().
     */
    public final Object module;
    public final int id;

    public DashboardModelFactory(Object module, DependencyProvider first, DependencyProvider second, DependencyProvider third, DependencyProvider fourth, int id) {
        this.id = id;
        this.module = module;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public static EncryptionKeysManager createKeysManager(DownloadModule module, UserKeyStorage userKeyStorage, DataPassphraseStorage dataPassphraseStorage, UserKeyInputGenerator userKeyInputGenerator, UserKeyRandomGenerator userKeyRandomGenerator) {
        // Calling getClass() makes a null module throw NullPointerException before anything is
        // built.
        module.getClass();
        NullChecks.checkNotNullParameter("userKeyStorage", userKeyStorage);
        NullChecks.checkNotNullParameter("dataPassphraseStorage", dataPassphraseStorage);
        NullChecks.checkNotNullParameter("userKeyInputGenerator", userKeyInputGenerator);
        NullChecks.checkNotNullParameter("userKeyRandomGenerator", userKeyRandomGenerator);
        return new EncryptionKeysManager(userKeyStorage, dataPassphraseStorage, userKeyInputGenerator, userKeyRandomGenerator);
    }

    @Override
    public Object get() {
        switch (this.id) {
            case 0: {
                var module = (DownloadModule) this.module;
                var userKeyStorage = (UserKeyStorage) first.get();
                var dataPassphraseStorage = (DataPassphraseStorage) second.get();
                var userKeyInputGenerator = (UserKeyInputGenerator) third.get();
                var userKeyRandomGenerator = (UserKeyRandomGenerator) fourth.get();
                return createKeysManager(module, userKeyStorage, dataPassphraseStorage, userKeyInputGenerator, userKeyRandomGenerator);
            }
            // Any id other than 0, including negative ones, lands here.
            default: {
                var module = (DownloadModule) this.module;
                var apiService = (VoxApiService) first.get();
                var serviceInfoUseCases = (ServiceInfoUseCases) second.get();
                var schedulers = (SchedulerProvider) third.get();
                var voxClient = (IClient) fourth.get();
                module.getClass();
                NullChecks.checkNotNullParameter("apiService", apiService);
                NullChecks.checkNotNullParameter("serviceInfoUseCases", serviceInfoUseCases);
                NullChecks.checkNotNullParameter("schedulers", schedulers);
                NullChecks.checkNotNullParameter("voxClient", voxClient);
                return new VoxCallManager(apiService, serviceInfoUseCases, schedulers, voxClient);
            }
        }
    }
}
