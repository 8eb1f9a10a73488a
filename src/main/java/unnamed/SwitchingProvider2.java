package unnamed;

public final class SwitchingProvider2 implements Provider2 {
  public final int switchId;
  public final Object target;

  public SwitchingProvider2(int switchId, Object target) {
      this.switchId = switchId;
      this.target = target;
  }

  /**
   * Any switchId other than 0 yields the ChatMessageMapper object; switchId 0 creates a new
   * instance on each call.
   */
  @Override
  public final Object get() {
      switch (this.switchId) {
          case 0:
              ((AppointmentOptionalMapper) this.target).getClass();
              return new ru.syrivel.lk.appointments.survey.common.view.adapter.builder.AppointmentSurveyCellsBuilder();
          default:
              ((RetrofitHolder) this.target).getClass();
              return ChatMessageMapper.INSTANCE;
      }
  }
}
