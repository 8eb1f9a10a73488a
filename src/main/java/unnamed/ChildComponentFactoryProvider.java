/*
 * Supplies a new ChildComponentFactory on every get call, created as an inner instance of the held
 * AppComponent.
 */
package unnamed;

public final class ChildComponentFactoryProvider implements Provider3 {
    public final AppComponent component;

    public ChildComponentFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        return this.component.new ChildComponentFactory();
    }
}
