package unnamed;

// Creates a new instance of the component's inner builder class on each call.
public final class InnerClassProvider implements InstanceProvider {
    public final ComponentImpl component;

    public InnerClassProvider(ComponentImpl component) { this.component = component; }

    @Override
    public final Object get() {
        // Each call returns a distinct builder tied to this component instance.
        return this.component.new SubcomponentBuilder();
    }
}
