/*
 * Provider that creates a new ViewHelpers inner instance of the stored AppointmentScreenBinder on
 * every get call.
 */
package unnamed;

public final class ProviderFactory implements Provider2 {
    public final AppointmentScreenBinder factory;

    public ProviderFactory(AppointmentScreenBinder factory) {
        this.factory = factory;
    }

    @Override
    public final Object get() {
        return this.factory.new ViewHelpers();
    }
}
