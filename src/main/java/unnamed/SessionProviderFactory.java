/*
 * Provider whose get() creates a new SessionProvider inner instance of the app component on every
 * call.
 */
package unnamed;

public final class SessionProviderFactory implements Provider3 {
    public final AppComponent module;

    public SessionProviderFactory(AppComponent appComponent) {
        this.module = appComponent;
    }

    @Override
    public final Object get() {
        return module.new SessionProvider();
    }
}
