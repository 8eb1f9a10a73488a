/*
 * Each get call builds a fresh Holder2 inner instance bound to the owning AppComponent.
 */
package unnamed;

public final class InnerObjectProvider22 implements Provider3 {
    public final AppComponent owner;

    public InnerObjectProvider22(AppComponent appComponent) {
        this.owner = appComponent;
    }

    @Override
    public final Object get() {
        return this.owner.new Holder2();
    }
}
