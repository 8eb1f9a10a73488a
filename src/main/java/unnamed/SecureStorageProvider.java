/*
 * A javax.inject Provider that builds a new PinCodeRepository on each get call. It uses the
 * pin-code storage, resources manager and encryption keys manager supplied by its three providers.
 * Each dependency is fetched and null-checked before construction. The module is only
 * dereferenced, so a null module fails fast with a NullPointerException.
 */
package unnamed;

import javax.inject.Provider;

import ru.syrivel.lk.data.common.initialization.system.EncryptionKeysManager;

public final class SecureStorageProvider implements Provider {
    public final DownloadModule module;
    /**
     * Supplies the object that PinCodeRepository receives as its pin-code storage.
     */
    public final unnamed.Provider2<ExpandableFormView> pinCodeStorageProvider;
    public final unnamed.Provider2<ResourcesManager> resourcesProvider;
    public final unnamed.Provider2<EncryptionKeysManager> keysManagerProvider;

    public SecureStorageProvider(DownloadModule securedStorageModule, unnamed.Provider2<ExpandableFormView> provider, unnamed.Provider2<ResourcesManager> provider2, unnamed.Provider2<EncryptionKeysManager> provider3) {
        this.module = securedStorageModule;
        this.pinCodeStorageProvider = provider;
        this.resourcesProvider = provider2;
        this.keysManagerProvider = provider3;
    }

    @Override
    public final Object get() {
        ExpandableFormView pinCodeStorage = this.pinCodeStorageProvider.get();
        ResourcesManager resourcesManager = this.resourcesProvider.get();
        EncryptionKeysManager encryptionKeysManager = this.keysManagerProvider.get();
        this.module.getClass();
        NullChecks.checkNotNullParameter("pinCodeStorage", pinCodeStorage);
        NullChecks.checkNotNullParameter("resourcesManager", resourcesManager);
        NullChecks.checkNotNullParameter("encryptionKeysManager", encryptionKeysManager);
        // The constructor order differs from the fetch order: resources manager, then keys
        // manager, then storage.
        return new PinCodeRepository(resourcesManager, encryptionKeysManager, pinCodeStorage);
    }
}
