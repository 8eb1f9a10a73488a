/*
 * Each get() call builds a new SubcomponentImpl bound to the held AppointmentScreenBinder.
 */
package unnamed;

public final class ServiceProvider2 implements Provider2 {

    public final AppointmentScreenBinder factory;

    public ServiceProvider2(AppointmentScreenBinder factory) {
        this.factory = factory;
    }

    @Override
    public final Object get() {
        return this.factory.new SubcomponentImpl();
    }

}
