/*
 * Provider whose get builds a new subcomponent builder, an inner instance bound to the held app
 * component, on every call.
 */
package unnamed;

public final class ComponentProviderB implements Provider3 {
    public final AppComponent component;

    public ComponentProviderB(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        return this.component.new SubcomponentBuilder();
    }
}
