/*
 * Provider that returns a new Service inner instance of the held binder on each get.
 */
package unnamed;

public final class ServiceFactory4 implements Provider {
  public final AppointmentScreenBinder module;

  public ServiceFactory4(AppointmentScreenBinder module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return module.new Service();
  }
}
