/*
 * Provider whose get builds a new ComponentInstance, an inner class bound to the held
 * AppComponent, on each call.
 */
package unnamed;

public final class ComponentFactory implements Provider3 {

    public final AppComponent module;

    public ComponentFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return module.new ComponentInstance();
    }
}
