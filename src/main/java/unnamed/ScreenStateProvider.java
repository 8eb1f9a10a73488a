/*
 * Builds a new RecommendationsPresenter from four provided dependencies on each get(). All
 * providers are queried first, then the component and each value are null-checked, so a null value
 * fails before construction.
 */
package unnamed;

public final class ScreenStateProvider implements Provider2 {
  /**
   * Typed as Object and used only for the null check in get().
   */
  public final Object component;

  public final Provider3<SchedulerProvider> schedulersProvider;

  public final Provider3<ChangeDoctorZeroData> zeroDataFactoryProvider;

  public final Provider3<IdlePageStateFactory> idleStateFactoryProvider;

  public final Provider3<ExceptionMessageMapper> errorMessageFactoryProvider;

  /**
   * The providers arrive as raw Provider3 values, so their element types are not checked here.
   */
  public ScreenStateProvider(Object component,
      Provider3 schedulersProvider,
      Provider3 zeroDataFactoryProvider,
      Provider3 idleStateFactoryProvider,
      Provider3 errorMessageFactoryProvider) {
    this.component = component;
    this.schedulersProvider = schedulersProvider;
    this.zeroDataFactoryProvider = zeroDataFactoryProvider;
    this.idleStateFactoryProvider = idleStateFactoryProvider;
    this.errorMessageFactoryProvider = errorMessageFactoryProvider;
  }

  @Override
  public final Object get() {
    SchedulerProvider schedulers = schedulersProvider.get();
    ChangeDoctorZeroData zeroDataFactory = zeroDataFactoryProvider.get();
    IdlePageStateFactory idleStateFactory = idleStateFactoryProvider.get();
    ExceptionMessageMapper errorMessageFactory = errorMessageFactoryProvider.get();
    // Fails fast when the module is missing.
    component.getClass();
    NullChecks.checkNotNull("schedulers", schedulers);
    NullChecks.checkNotNull("zeroDataFactory", zeroDataFactory);
    NullChecks.checkNotNull("idleStateFactory", idleStateFactory);
    NullChecks.checkNotNull("errorMessageFactory", errorMessageFactory);
    // The order differs from the fields: errorMessageFactory is passed before idleStateFactory,
    // which matches the presenter's constructor.
    return new RecommendationsPresenter(schedulers, zeroDataFactory, errorMessageFactory, idleStateFactory);
  }
}
