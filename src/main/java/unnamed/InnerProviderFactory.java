/*
 * Supplies, on each get, a fresh SubcomponentFactory bound to the AppComponent given at
 * construction.
 */
package unnamed;

public final class InnerProviderFactory implements Provider3 {
    public final AppComponent owner;

    public InnerProviderFactory(AppComponent appComponent) {
        this.owner = appComponent;
    }

    @Override // unnamed.Provider3
    public final Object get() {
        // Inner-class creation ties each new factory to this owner, and nothing is cached, so two
        // calls yield two distinct objects.
        return this.owner.new SubcomponentFactory();
    }
}
