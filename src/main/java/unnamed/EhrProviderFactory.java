/*
 * Provider whose get() creates a new EhrProvider inner instance of the app component on every
 * call.
 */
package unnamed;

public final class EhrProviderFactory implements Provider3 {
    public final AppComponent module;

    public EhrProviderFactory(AppComponent appComponent) {
        this.module = appComponent;
    }

    @Override
    public final Object get() {
        return module.new EhrProvider();
    }
}
