/*
 * A provider that creates a new ProvidedInstance, an inner class bound to the held binder, on
 * every get call. Nothing is cached between calls.
 */
package unnamed;

public final class NewInstanceProvider implements Provider2 {
    public final AppointmentScreenBinder component;

    public NewInstanceProvider(AppointmentScreenBinder appointmentScreenBinder) {
        this.component = appointmentScreenBinder;
    }

    @Override
    public final Object get() {
        return this.component.new ProvidedInstance();
    }
}
