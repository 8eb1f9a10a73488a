/*
 * Provider that returns a new Module inner instance of the held binder on each get.
 */
package unnamed;

public final class ModuleFactory implements Provider {
  public final AppointmentScreenBinder module;

  public ModuleFactory(AppointmentScreenBinder module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return module.new Module();
  }
}
