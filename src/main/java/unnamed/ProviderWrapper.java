/*
 * Provider whose get returns a new KeyframeSource inner instance bound to the owning AppComponent
 * on every call.
 */
package unnamed;

public final class ProviderWrapper implements Provider3 {
    public final AppComponent owner;

    public ProviderWrapper(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new KeyframeSource();
    }
}
