/*
 * Creates a new InnerFactory bound to the held binder on each get call, so no instance is cached
 * or shared.
 */
package unnamed;

public final class BinderInstanceProvider implements ValueProvider {
    public final AppointmentScreenBinder binder;

    public BinderInstanceProvider(AppointmentScreenBinder appointmentScreenBinder) {
        this.binder = appointmentScreenBinder;
    }

    @Override
    public final Object get() {
        return this.binder.new InnerFactory();
    }
}
