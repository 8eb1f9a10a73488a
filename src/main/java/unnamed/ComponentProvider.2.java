/*
 * Provider whose get builds a new ComponentBoundHelper inner instance bound to the held component.
 */
package unnamed;

public final class ComponentProvider implements Provider2 {
    public final AppComponent component;

    public ComponentProvider(AppComponent component) {
        this.component = component;
    }

   @Override
   public final Object get() {
        return this.component.new ComponentBoundHelper();
    }
}
