package unnamed;

public final class SwitchingProvider2 implements Provider2 {
  public final int switchId;
  public final Object target;

  public SwitchingProvider2(int switchId, Object target) {
      this.switchId = switchId;
      this.target = target;
  }

  /**
   * Any switchId other than 0 yields a ChatMessageMapper, and each call creates a new instance.
   */
  @Override
  public final Object get() {
      switch (this.switchId) {
          case 0:
              ((AppointmentOptionalMapper) this.target).getClass();
              return new ru.syrivel.lk.appointments.survey.common.view.adapter.builder.AppointmentSurveyCellsBuilderKt();
          default:
              ((RetrofitHolder) this.target).getClass();
              return new ChatMessageMapper();
      }
  }
}
