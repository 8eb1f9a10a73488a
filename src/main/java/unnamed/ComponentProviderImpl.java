/*
 * Each call to get() returns a new SubcomponentFactory inner instance bound to the stored
 * AppComponent.
 */
package unnamed;

public final class ComponentProviderImpl implements Provider3 {
    public final AppComponent component;

    public ComponentProviderImpl(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        AppComponent appComponent = this.component;
        return appComponent.new SubcomponentFactory();
    }
}
