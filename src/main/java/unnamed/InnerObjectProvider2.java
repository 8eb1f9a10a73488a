package unnamed;

/**
 * Each get call builds a new Holder bound to the owner.
 */
public final class InnerObjectProvider2 implements Provider3 {
    public final DaggerAppComponent owner;

    public InnerObjectProvider2(DaggerAppComponent appComponent) {
        this.owner = appComponent;
    }

    @Override
    public final Object get() {
        return this.owner.new Holder();
    }
}
