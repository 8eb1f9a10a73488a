/*
 * Builds an EhrListViewModel on request. Each dependency is held in a Provider3 field set once by
 * the constructor, and every get() call resolves all of these providers again and hands the
 * results to the view model's constructor. Resolution runs in field order, while the constructor
 * call reorders the values to match the view model's parameter list.
 */
package unnamed;

public final class EhrListViewModelProvider implements Provider2 {
  public final AppHelpers2 module;

  public final Provider3<AppointmentSourceProvider> schedulers;

  public final Provider3<ResourceProvider> resourcesManager;

  public final Provider3<SessionService> eventTracker;

  public final Provider3<EhrSelectorBuilder> ehrSelectorCellBuilder;

  public final Provider3<ExceptionMessageMapper> errorMessageFactory;

  public final Provider3<AppointmentsZeroDataView> zeroDataFactory;

  public final Provider3<IdlePageStateFactory> idlePageStateFactory;

  public final Provider3<AppointmentRepository> getEhrsListUseCase;

  public final Provider3<FeatureToggleUseCase> getFeatureTogglesUseCase;

  public final Provider3<ValueHolder35> setSelectedEhrUseCase;

  public final Provider3<ObserveEhrSettingsChangeUseCase> observeEhrSettingsChangeUseCase;

  public final Provider3<SelectedEhrIdSource> getSelectedEhrIdUseCase;

  public final Provider3<EhrIdSource> observeSelectedEhrUseCase;

  public final Provider3<AppointmentsListCurrentTabStorage> appointmentsListCurrentTabStorage;

  /**
   * Five parameters are typed as specific provider classes rather than Provider3. Because each is
   * assigned to a Provider3 field, each of those classes must be assignable to the matching
   * Provider3 type, or this class will not compile.
   */
  public EhrListViewModelProvider(AppHelpers2 module,
      Provider3<AppointmentSourceProvider> schedulers,
      Provider3<ResourceProvider> resourcesManager, Provider3<SessionService> eventTracker,
      SwitchingProvider18 ehrSelectorCellBuilder,
      FeatureModuleProvider errorMessageFactory,
      Provider3<AppointmentsZeroDataView> zeroDataFactory,
      IdlePageStateSwitchingProvider idlePageStateFactory,
      Provider3<AppointmentRepository> getEhrsListUseCase,
      GatewayProvider3 getFeatureTogglesUseCase,
      Provider3<ValueHolder35> setSelectedEhrUseCase,
      DepartmentUseCaseFactory observeEhrSettingsChangeUseCase,
      Provider3<SelectedEhrIdSource> getSelectedEhrIdUseCase,
      Provider3<EhrIdSource> observeSelectedEhrUseCase,
      Provider3<AppointmentsListCurrentTabStorage> appointmentsListCurrentTabStorage) {
    this.module = module;
    this.schedulers = schedulers;
    this.resourcesManager = resourcesManager;
    this.eventTracker = eventTracker;
    this.ehrSelectorCellBuilder = ehrSelectorCellBuilder;
    this.errorMessageFactory = errorMessageFactory;
    this.zeroDataFactory = zeroDataFactory;
    this.idlePageStateFactory = idlePageStateFactory;
    this.getEhrsListUseCase = getEhrsListUseCase;
    this.getFeatureTogglesUseCase = getFeatureTogglesUseCase;
    this.setSelectedEhrUseCase = setSelectedEhrUseCase;
    this.observeEhrSettingsChangeUseCase = observeEhrSettingsChangeUseCase;
    this.getSelectedEhrIdUseCase = getSelectedEhrIdUseCase;
    this.observeSelectedEhrUseCase = observeSelectedEhrUseCase;
    this.appointmentsListCurrentTabStorage = appointmentsListCurrentTabStorage;
  }

  /**
   * Declared to return Object, but the result is always a new EhrListViewModel. Nothing is cached
   * between calls, so each call builds a separate view model from whatever the providers return at
   * that moment.
   */
  @Override
  public final Object get() {
    // Every provider is called before construction begins, so if any get() throws, no view model
    // is created and the providers later in this sequence are not called.
    AppointmentSourceProvider schedulers = this.schedulers.get();
    ResourceProvider resourcesManager = this.resourcesManager.get();
    // The event tracker is resolved, but the view model does not take it.
    this.eventTracker.get();
    EhrSelectorBuilder ehrSelectorCellBuilder = this.ehrSelectorCellBuilder.get();
    ExceptionMessageMapper errorMessageFactory = this.errorMessageFactory.get();
    AppointmentsZeroDataView zeroDataFactory = this.zeroDataFactory.get();
    IdlePageStateFactory idlePageStateFactory = this.idlePageStateFactory.get();
    AppointmentRepository getEhrsListUseCase = this.getEhrsListUseCase.get();
    FeatureToggleUseCase getFeatureTogglesUseCase = this.getFeatureTogglesUseCase.get();
    ValueHolder35 setSelectedEhrUseCase = this.setSelectedEhrUseCase.get();
    ObserveEhrSettingsChangeUseCase observeEhrSettingsChangeUseCase = this.observeEhrSettingsChangeUseCase.get();
    SelectedEhrIdSource getSelectedEhrIdUseCase = this.getSelectedEhrIdUseCase.get();
    EhrIdSource observeSelectedEhrUseCase = this.observeSelectedEhrUseCase.get();
    AppointmentsListCurrentTabStorage appointmentsListCurrentTabStorage = this.appointmentsListCurrentTabStorage.get();
    // The argument order differs from the resolution order above: zeroDataFactory and
    // errorMessageFactory come first, schedulers comes fourth, and
    // appointmentsListCurrentTabStorage comes last. A change to the view model's parameters means
    // updating this call, not the field order.
    return new EhrListViewModel(zeroDataFactory, errorMessageFactory, idlePageStateFactory, schedulers, resourcesManager, getEhrsListUseCase, setSelectedEhrUseCase, ehrSelectorCellBuilder, getFeatureTogglesUseCase, getSelectedEhrIdUseCase, observeSelectedEhrUseCase, observeEhrSettingsChangeUseCase, appointmentsListCurrentTabStorage);
  }
}
