/*
 * Supplies a new ApplicationComponent.ComponentImpl, bound to the held component, on each get()
 * call.
 */
package unnamed;

public final class FirstComponentProvider implements InstanceProvider {
    public final ApplicationComponent component;

    public FirstComponentProvider(ApplicationComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return this.component.new ComponentImpl();
    }
}
