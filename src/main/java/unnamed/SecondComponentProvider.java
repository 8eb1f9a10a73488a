/*
 * Supplies a new ApplicationComponent.SecondComponentImpl, bound to the held component, on each
 * get() call.
 */
package unnamed;

public final class SecondComponentProvider implements InstanceProvider {
    public final ApplicationComponent component;

    public SecondComponentProvider(ApplicationComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return this.component.new SecondComponentImpl();
    }
}
