/*
 * Supplies a new SubcomponentFactory bound to the held AppComponent on every get() call, with no
 * caching.
 */
package unnamed;

public final class InstanceSupplier implements Provider2 {
    public final AppComponent module;

    public InstanceSupplier(AppComponent appComponent) {
        this.module = appComponent;
    }

    @Override
    public final Object get() {
        return this.module.new SubcomponentFactory();
    }
}
