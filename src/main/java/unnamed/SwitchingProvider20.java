/*
 * Provides one of three objects chosen by switchId: a module holder's value after a non-null
 * check, a new Placeholder10 or a new AttachmentLimitsPolicy. The component is cast to the type
 * each case expects.
 */
package unnamed;

public final class SwitchingProvider20 implements Provider2 {
  public final Object component;

  public final int switchId;

  public SwitchingProvider20(int switchId, Object component) {
    this.switchId = switchId;
    this.component = component;
  }

  @Override
  public final Object get() {
    switch (switchId) {
      case 0:
        NullableSupplier<ModuleValue> value = ((ModuleHolder) component).value;
        AppointmentHelpers.checkProvidesNonNull(value);
        return value;

      case 1:
        ((ColorSpaceUtils) component).getClass();
        return new Placeholder10();

      default:
        ((EditEhrAttachmentsModule) component).getClass();
        return new AttachmentLimitsPolicy();
    }
  }
}
