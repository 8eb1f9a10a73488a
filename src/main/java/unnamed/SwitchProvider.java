/*
 * Provider whose get() result depends on the selector fixed at construction; it casts the source
 * to the type that case expects, so a source of the wrong type fails with ClassCastException.
 */
package unnamed;

import ru.syrivel.lk.common.di.data.NetworkModule;

public final class SwitchProvider implements Provider2 {
    public final int selector;
    public final Object source;

    public SwitchProvider(int i, Object obj) {
        this.selector = i;
        this.source = obj;
    }

    @Override // unnamed.Provider2
    public final Object get() {
        NetworkModule networkModule;
        ModuleHolder moduleHolder;
        AnxietyTestDataModule anxietyTestDataModule;
        CoreUtils coreUtils;
        int i = this.selector;
        Object obj = this.source;
        // Selector 0 returns the holder's context holder after a null check. Selectors 1 and 2
        // build a new CoreDependency or NetworkDependency. Any other value builds a new PinHasher,
        // for example selector 7 with an AnxietyTestDataModule source.
        switch (i) {
            case 0:
                moduleHolder = (ModuleHolder) obj;
                AppContextHolder2 appContextHolder2 = moduleHolder.contextHolder;
                Preconditions.checkNotNull(appContextHolder2);
                return appContextHolder2;
            case 1:
                coreUtils = (CoreUtils) obj;
                coreUtils.getClass();
                return new CoreDependency();
            case 2:
                networkModule = (NetworkModule) obj;
                // getClass() only makes a null module fail early with a NullPointerException.
                networkModule.getClass();
                return new NetworkDependency();
            default:
                anxietyTestDataModule = (AnxietyTestDataModule) obj;
                anxietyTestDataModule.getClass();
                return new PinHasher();
        }
    }
}
