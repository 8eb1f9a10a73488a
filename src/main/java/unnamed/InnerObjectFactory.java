/*
 * Each get call supplies a new AppComponent.ObjectFactory inner instance bound to the stored
 * owner.
 */
package unnamed;

public final class InnerObjectFactory implements Provider3 {
    public final AppComponent owner;

    public InnerObjectFactory(AppComponent appComponent) {
        this.owner = appComponent;
    }

    @Override
    public final Object get() {
        return this.owner.new ObjectFactory();
    }
}
