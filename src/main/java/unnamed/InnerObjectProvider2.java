/*
 * Each get call builds a fresh Holder inner instance bound to the owning AppComponent.
 */
package unnamed;

public final class InnerObjectProvider2 implements Provider3 {
    public final AppComponent owner;

    public InnerObjectProvider2(AppComponent appComponent) {
        this.owner = appComponent;
    }

    @Override
    public final Object get() {
        return this.owner.new Holder();
    }
}
