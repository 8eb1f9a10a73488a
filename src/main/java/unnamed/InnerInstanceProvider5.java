package unnamed;

/**
 * Провайдер для создания инстанций внутренних классов конкретного экземпляра класса {@link AppComponent}
 */
public final class InnerInstanceProvider5 implements DependencyProvider {
    public final AppComponent owner;

    public InnerInstanceProvider5(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public final Object get() {
        // Each call creates a new SubcomponentFactory tied to this owner instance.
        return owner.new SubcomponentFactory();
    }
}
