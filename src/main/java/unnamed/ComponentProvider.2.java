package unnamed;

public final class ComponentProvider implements Provider2 {
    public final DaggerAppComponent component;

    public ComponentProvider(DaggerAppComponent component) {
        this.component = component;
    }

   @Override
   public final Object get() {
        // Each get() creates a new inner helper bound to the component; none is reused.
        return this.component.new ComponentBoundHelper();
    }
}
