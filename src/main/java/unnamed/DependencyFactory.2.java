/*
 * Provider that returns a new CheckoutConfiguration inner instance of the held binder on each get.
 */
package unnamed;

public final class DependencyFactory implements Provider {
  public final AppointmentScreenBinder module;

  public DependencyFactory(AppointmentScreenBinder module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return module.new CheckoutConfiguration();
  }
}
