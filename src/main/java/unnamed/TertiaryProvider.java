/*
 * Supplies a new TertiaryImpl bound to the held component on every get call.
 */
package unnamed;

public final class TertiaryProvider implements Provider3 {
    public final AppComponent component;

    public TertiaryProvider(AppComponent component) {
        this.component = component;
    }

    @Override // unnamed.Provider3
    public final Object get() {
        AppComponent appComponent = this.component;
        return appComponent.new TertiaryImpl();
    }
}
