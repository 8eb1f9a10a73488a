/*
 * Supplies, on every get call, a new SuppliedObject bound to the owning AppointmentScreenBinder.
 */
package unnamed;

public final class ObjectSupplier implements Provider2 {
  public final AppointmentScreenBinder owner;

  public ObjectSupplier(AppointmentScreenBinder owner) {
    this.owner = owner;
  }

  @Override
  public final Object get() {
    return this.owner.new SuppliedObject();
  }
}
