/*
 * Supplies a new ChildComponentBuilder on every get call, created as an inner instance of the held
 * AppComponent.
 */
package unnamed;

public final class ChildComponentBuilderProvider implements Provider3 {
    public final AppComponent component;

    public ChildComponentBuilderProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        return this.component.new ChildComponentBuilder();
    }
}
