/*
 * Provider that, on each get call, creates a new SubcomponentFactory inner instance bound to the
 * held AppComponent.
 */
package unnamed;

public final class SubcomponentFactoryProvider implements Provider2 {
    public final AppComponent module;

    public SubcomponentFactoryProvider(AppComponent module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return this.module.new SubcomponentFactory();
    }
}
