/*
 * On each get call, builds a new AppComponent.Holder bound to the stored component.
 */
package unnamed;

public final class InnerInstanceProvider4 implements Provider3 {

    public final AppComponent module;

    public InnerInstanceProvider4(AppComponent appComponent) {
        this.module = appComponent;
    }

    @Override
    public Object get() {
        return this.module.new Holder();
    }
}
