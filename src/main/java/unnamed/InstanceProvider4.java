/*
 * Provider3 that creates a new inner SubcomponentFactory bound to the held AppComponent on each
 * get call.
 */
package unnamed;

public final class InstanceProvider4 implements Provider3 {
    public final AppComponent source;

    public InstanceProvider4(AppComponent appComponent) {
        this.source = appComponent;
    }

    @Override
    public final Object get() {
        return this.source.new SubcomponentFactory();
    }
}
