/*
 * Supplies a new PrimaryImpl bound to the held component on every get call, never a cached one.
 */
package unnamed;

public final class PrimaryProvider implements Provider3 {
    public final AppComponent component;

    public PrimaryProvider(AppComponent component) {
        this.component = component;
    }

    @Override // unnamed.Provider3
    public final Object get() {
        AppComponent appComponent = this.component;
        return appComponent.new PrimaryImpl();
    }
}
