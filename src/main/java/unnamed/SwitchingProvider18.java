/*
 * Provider whose id picks the object. Id 0 returns AppointmentState.create() after a provision
 * check, 1 returns a new EhrSelectorBuilder, and any other value returns a new
 * AppointmentsDataModule.
 */
package unnamed;

public final class SwitchingProvider18 implements Provider {
  public final Object module;

  public final int switchingId;

  public SwitchingProvider18(int switchingId, Object module) {
    this.switchingId = switchingId;
    this.module = module;
  }

  @Override
  public Object get() {
    switch (switchingId) {
      case 0: {
        AppointmentState state = AppointmentState.create();
        ProvisionChecks.checkProvided(state);
        return state;
      }

      case 1:
      return new EhrSelectorBuilder();

      // Ids other than 0 and 1, negatives included, all land here.
      default:
      return new AppointmentsDataModule();
    }
  }
}
