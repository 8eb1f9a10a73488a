/*
 * Each get call returns a new LoginGateway inner instance that is bound to the given AppComponent.
 */
package unnamed;

public final class InnerInstanceProvider2 implements Provider3 {
    public final AppComponent outer;

    public InnerInstanceProvider2(AppComponent appComponent) {
        this.outer = appComponent;
    }

    @Override
    public final Object get() {
        return outer.new LoginGateway();
    }
}
