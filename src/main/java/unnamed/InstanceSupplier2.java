/*
 * A provider whose get builds a new ChildComponent tied to the stored ParentComponent on every
 * call.
 */
package unnamed;

public final class InstanceSupplier2 implements Provider2 {
    public final ParentComponent factory;

    public InstanceSupplier2(ParentComponent parent) {
        this.factory = parent;
    }

    @Override
    public final Object get() {
        return factory.new ChildComponent();
    }
}
