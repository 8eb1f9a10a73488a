/*
 * Supplies, on every get call, a new SuppliedProvider bound to the owning AppointmentScreenBinder.
 */
package unnamed;

public final class ProviderSupplier implements Provider2 {
  public final AppointmentScreenBinder owner;

  public ProviderSupplier(AppointmentScreenBinder owner) {
    this.owner = owner;
  }

  @Override
  public final Object get() {
    return this.owner.new SuppliedProvider();
  }
}
