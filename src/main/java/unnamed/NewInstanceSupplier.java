/*
 * Supplies a new SubcomponentFactory bound to the held AppComponent on every get().
 */
package unnamed;

public final class NewInstanceSupplier implements Provider3 {

    public final AppComponent component;

    public NewInstanceSupplier(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        return this.component.new SubcomponentFactory();
    }
}
