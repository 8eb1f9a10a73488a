/*
 * Provider that builds a new first subcomponent factory, bound to the given app component, on each
 * get call.
 */
package unnamed;

public final class FirstInstanceProvider implements Provider3 {
    public final AppComponent container;

    public FirstInstanceProvider(AppComponent appComponent) {
        this.container = appComponent;
    }

    @Override // unnamed.Provider3
    public final Object get() {
        return this.container.new FirstSubcomponentFactory();
    }
}
