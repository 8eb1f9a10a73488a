/*
 * Provider that builds a new third subcomponent factory, bound to the given app component, on each
 * get call.
 */
package unnamed;

public final class ThirdInstanceProvider implements Provider3 {
    public final AppComponent container;

    public ThirdInstanceProvider(AppComponent appComponent) {
        this.container = appComponent;
    }

    @Override // unnamed.Provider3
    public final Object get() {
        return this.container.new ThirdSubcomponentFactory();
    }
}
