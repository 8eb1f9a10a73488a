/*
 * Provider whose switchId picks which object get() builds, and it builds a new instance on every
 * call. With switchId 0 the module is treated as a DownloadModule, and the four providers supply
 * the DatabaseFactory dependencies. Any other value treats the module as a DepartmentMapper and
 * builds a NotificationsAckCompletable. The module and each provider's result must match the casts
 * for the chosen switchId, or get() throws ClassCastException.
 */
package unnamed;

import ru.syrivel.lk.data.common.initialization.system.EncryptionKeysManager;
import ru.syrivel.lk.data.notifications.api.services.NotificationsApiService;

public final class DataServiceProvider implements Provider {
    /**
     * Selects the branch in get(): 0 builds the database factory, and any other value builds the
     * notifications completable.
     */
    public final int switchId;
    /**
     * Used only for the cast and the getClass() call in get(); neither branch calls anything else
     * on it.
     */
    public final Object module;
    public final Provider2 firstProvider;
    public final Provider2 secondProvider;
    public final Provider2 thirdProvider;
    public final Provider2 fourthProvider;

    public DataServiceProvider(Object module, Provider2 firstProvider, Provider2 secondProvider, Provider2 thirdProvider, Provider2 fourthProvider, int switchId) {
        this.switchId = switchId;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override
    public final Object get() {
        switch(switchId) {
            case 0: {
                DownloadModule module = (DownloadModule) this.module;
                // All four providers are resolved before any null check runs, so a provider that
                // throws does so before any argument name is checked.
                AppointmentSourceProvider schedulers = (AppointmentSourceProvider) firstProvider.get();
                CharSink passphraseStorage = (CharSink) secondProvider.get();
                PassphraseGenerator passphraseGenerator = (PassphraseGenerator) thirdProvider.get();
                EncryptionKeysManager encryptionKeysManager = (EncryptionKeysManager) fourthProvider.get();

                // getClass() throws NullPointerException when the module is null, so it acts as a
                // null check on the module.
                module.getClass();
                NullChecks.checkNotNullParameter("schedulers", schedulers);
                NullChecks.checkNotNullParameter("passphraseStorage", passphraseStorage);
                NullChecks.checkNotNullParameter("passphraseGenerator", passphraseGenerator);
                NullChecks.checkNotNullParameter("encryptionKeysManager", encryptionKeysManager);
                return new DatabaseFactory(schedulers, passphraseStorage, passphraseGenerator, encryptionKeysManager);
            }
            default: {
                DepartmentMapper module = (DepartmentMapper) this.module;
                NotificationsApiService apiService = (NotificationsApiService) firstProvider.get();
                ErrorResponseConverter responseMapper = (ErrorResponseConverter) secondProvider.get();
                ItemsView notificationsCountStorage = (ItemsView) thirdProvider.get();

                module.getClass();
                NullChecks.checkNotNullParameter("apiService", apiService);
                NullChecks.checkNotNullParameter("responseMapper", responseMapper);
                NullChecks.checkNotNullParameter("notificationsCountStorage", notificationsCountStorage);
                // Unlike the other three, the fourth provider is itself checked before get() is
                // called, and its result is checked separately before the cast.
                NullChecks.checkNotNullParameter("getSelectedEhrUseCase", fourthProvider);
                Object instance = fourthProvider.get();
                NullChecks.checkParameterIsNotNull("getSelectedEhrUseCase.get()", instance);
                GetSelectedEhrUseCase getSelectedEhrUseCase = (GetSelectedEhrUseCase) instance;
                return new NotificationsAckCompletable(apiService, responseMapper, notificationsCountStorage, getSelectedEhrUseCase);
            }
        }
    }
}
