package unnamed;

/**
 * Each get call builds a new Holder2 bound to the owner.
 */
public final class InnerObjectProvider22 implements Provider3 {
    public final DaggerAppComponent owner;

    public InnerObjectProvider22(DaggerAppComponent appComponent) {
        this.owner = appComponent;
    }

    @Override
    public final Object get() {
        return this.owner.new Holder2();
    }
}
