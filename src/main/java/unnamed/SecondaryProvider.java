/*
 * Supplies a new SecondaryImpl bound to the held component on every get call.
 */
package unnamed;

public final class SecondaryProvider implements Provider3 {
    public final AppComponent component;

    public SecondaryProvider(AppComponent component) {
        this.component = component;
    }

    @Override // unnamed.Provider3
    public final Object get() {
        AppComponent appComponent = this.component;
        return appComponent.new SecondaryImpl();
    }
}
