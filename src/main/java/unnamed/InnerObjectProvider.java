/*
 * On each get call, builds a new AppComponent.Helper bound to the stored component.
 */
package unnamed;

public final class InnerObjectProvider implements Provider3 {

    public final AppComponent module;

    public InnerObjectProvider(AppComponent appComponent) {
        this.module = appComponent;
    }

    @Override
    public Object get() {
        return this.module.new Helper();
    }

}
