/*
 * Provider whose get call creates a SubcomponentFactory inner instance bound to the held
 * AppComponent.
 */
package unnamed;

public final class ObjectProvider implements Provider3 {
    public final AppComponent factory;

    public ObjectProvider(AppComponent appComponent) {
        this.factory = appComponent;
    }

    @Override
    public final Object get() {
        return this.factory.new SubcomponentFactory();
    }
}
