/*
 * Provider whose get builds a new subcomponent factory, an inner instance bound to the held app
 * component, on every call.
 */
package unnamed;

public final class ComponentProviderA implements Provider3 {
    public final AppComponent component;

    public ComponentProviderA(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        return this.component.new SubcomponentFactory();
    }
}
