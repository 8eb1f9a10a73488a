/*
 * Provider whose get() creates a new ExpandedProvider inner instance of the app component on every
 * call.
 */
package unnamed;

public final class ExpandedProviderFactory implements Provider3 {
    public final AppComponent module;

    public ExpandedProviderFactory(AppComponent appComponent) {
        this.module = appComponent;
    }

    @Override
    public final Object get() {
        return module.new ExpandedProvider();
    }
}
