/*
 * Each get() creates a new SubcomponentImpl bound to the owner component.
 */
package unnamed;

public final class ObjectFactory2 implements Provider3 {
    public final ComponentImpl owner;

    public ObjectFactory2(ComponentImpl owner) {
        this.owner = owner;
    }

    @Override
    public final Object get() {
        return this.owner.new SubcomponentImpl();
    }
}
