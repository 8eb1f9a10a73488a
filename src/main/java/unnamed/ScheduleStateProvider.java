/*
 * Builds a RecommendationsPresenter from four providers. It takes the schedulers, a zero-data
 * factory, an error-message factory and an idle-state factory, and a new presenter is built on
 * every get call. The module takes no part in construction beyond a null check.
 */
package unnamed;

public final class ScheduleStateProvider implements Provider2 {

    public final OptionalDecisionMapper module;

    public final Provider3<AppointmentSourceProvider> schedulersProvider;

    public final Provider3<NothingFoundZeroData> zeroDataFactoryProvider;

    public final Provider3<ExceptionMessageMapper> errorMessageFactoryProvider;

    public final Provider3<CellsProvider> idleStateFactoryProvider;

    /**
     * The ServiceInfoViewModelProvider is stored as the zero-data provider, so it must supply
     * NothingFoundZeroData.
     */
    public ScheduleStateProvider(OptionalDecisionMapper module1, Provider3 provider, ServiceInfoViewModelProvider serviceInfoViewModelProvider, Provider3 featureModuleProvider, Provider3 provider3) {
        this.module = module1;
        this.schedulersProvider = provider;
        this.zeroDataFactoryProvider = serviceInfoViewModelProvider;
        this.errorMessageFactoryProvider = featureModuleProvider;
        this.idleStateFactoryProvider = provider3;
    }

    @Override
    public final Object get() {
        // Each provider is called exactly once per get, in field order, before any argument is
        // checked.
        AppointmentSourceProvider appointmentSourceProvider = this.schedulersProvider.get();
        NothingFoundZeroData nothingFoundZeroData = this.zeroDataFactoryProvider.get();
        ExceptionMessageMapper exceptionMessageMapper = this.errorMessageFactoryProvider.get();
        CellsProvider appointmentSearchHints = this.idleStateFactoryProvider.get();
        // getClass throws NullPointerException when the module is null. Its result is otherwise
        // unused.
        this.module.getClass();
        Intrinsics.checkNotNullParameter("schedulers", appointmentSourceProvider);
        Intrinsics.checkNotNullParameter("zeroDataFactory", nothingFoundZeroData);
        Intrinsics.checkNotNullParameter("errorMessageFactory", exceptionMessageMapper);
        Intrinsics.checkNotNullParameter("idleStateFactory", appointmentSearchHints);
        return new RecommendationsPresenter(appointmentSourceProvider, nothingFoundZeroData, exceptionMessageMapper, appointmentSearchHints);
    }
}
