/*
 * Provider whose get returns a new SubcomponentFactory inner instance tied to the held
 * AppComponent on every call, with no caching.
 */
package unnamed;

public final class InstanceProvider2 implements Provider2 {
    public final AppComponent factory;

    public InstanceProvider2(AppComponent appComponent) {
        this.factory = appComponent;
    }

    @Override // unnamed.Provider2
    public final Object get() {
        AppComponent appComponent = this.factory;
        return appComponent.new SubcomponentFactory();
    }
}
