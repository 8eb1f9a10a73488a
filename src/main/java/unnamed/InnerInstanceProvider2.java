package unnamed;

public final class InnerInstanceProvider2 implements Provider3 {
    public final DaggerAppComponent outer;

    public InnerInstanceProvider2(DaggerAppComponent appComponent) {
        this.outer = appComponent;
    }

    /**
     * Every call builds a new LoginGateway bound to this DaggerAppComponent instance.
     */
    @Override
    public final Object get() {
        return outer.new LoginGateway();
    }
}
