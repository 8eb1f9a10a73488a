/*
 * Provider that creates a new DependencyHolder, an inner instance bound to the stored
 * AppComponent, on every get() call.
 */
package unnamed;

public final class InstanceProvider3 implements Provider3 {
    public final AppComponent module;

    public InstanceProvider3(AppComponent appComponent) {
        this.module = appComponent;
    }

    @Override // unnamed.Provider3
    public final Object get() {
        return this.module.new DependencyHolder();
    }
}
