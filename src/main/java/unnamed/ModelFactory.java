/*
 * A provider whose get builds a new ViewModelHolder bound to the held AppComponent on each call.
 */
package unnamed;

public final class ModelFactory implements InstanceProvider {
    public final AppComponent module;

    public ModelFactory(AppComponent appComponent) {
        this.module = appComponent;
    }

    @Override
    public final Object get() {
        return this.module.new ViewModelHolder();
    }
}
