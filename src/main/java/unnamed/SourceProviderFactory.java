/*
 * Provider whose get creates a new SubcomponentFactory bound to the given AppComponent on each
 * call.
 */
package unnamed;

public final class SourceProviderFactory implements Provider3 {
    public final AppComponent source;

    public SourceProviderFactory(AppComponent source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        return this.source.new SubcomponentFactory();
    }
}
