/*
 * Assembles an ExaminationsListScreen from values drawn from injected providers. The constructor
 * only stores the module and thirteen providers, so nothing is resolved until get runs. Each get
 * call reads every provider once, touches the module, runs NullChecks.checkNotNullParameter on
 * each resolved value, and then passes twelve resolved values positionally into a new screen.
 * Every call therefore yields a distinct screen instance, while whether its dependencies are
 * shared between screens depends on how each provider scopes what it returns.
 */
package unnamed;

import ru.syrivel.lk.examinations.list.di.ExaminationsListModule;

public final class ExaminationsListStateProvider implements Provider2 {
    public final ExaminationsListModule module;
    public final Provider3<ObserveEhrSettingsChangeUseCase> observeEhrSettingsChangeUseCaseProvider;
    public final Provider3<EhrIdSource> observeSelectedEhrUseCaseProvider;
    public final Provider3<ExceptionMessageMapper> errorMessageFactoryProvider;
    public final Provider3<FeatureTogglesHolder> getFeatureTogglesUseCaseProvider;
    public final Provider3<IdlePageStateFactory> idlePageStateFactoryProvider;
    public final Provider3<SelectedEhrIdSource> getSelectedEhrIdUseCaseProvider;
    public final Provider3<SessionService> eventTrackerProvider;
    public final Provider3<SourceHolder> getEhrsListUseCaseProvider;
    public final Provider3<EhrSelectorBuilder> ehrSelectorCellBuilderProvider;
    public final Provider3<ResourceProvider> resourcesManagerProvider;
    public final Provider3<ValueHolder35> setSelectedEhrUseCaseProvider;
    public final Provider3<ZeroDataExaminationsCell> zeroDataFactoryProvider;
    public final Provider3<AppointmentSourceProvider> schedulersProvider;

    /**
     * Several parameters are typed as concrete provider classes and the rest as raw Provider3. The
     * stores into the generic fields compile only because those classes implement Provider3, and
     * the raw ones are unchecked assignments. Parameter order differs from both the field order
     * and the screen's argument order, so wire by name rather than by position.
     */
    public ExaminationsListStateProvider(ExaminationsListModule module, Provider3 schedulers, Provider3 resourcesManager, Provider3 eventTracker, EhrSelectorBuilderProvider ehrSelectorCellBuilder, ExceptionMessageMapperProvider errorMessageFactory, Provider3 zeroDataFactory, IdlePageStateFactoryProvider idlePageStateFactory, FeatureTogglesHolderProvider getFeatureTogglesUseCase, Provider3 getEhrsListUseCase, Provider3 getSelectedEhrIdUseCase, Provider3 setSelectedEhrUseCase, Provider3 observeSelectedEhrUseCase, ObserveEhrSettingsChangeUseCaseProvider observeEhrSettingsChangeUseCase) {
        this.module = module;
        this.schedulersProvider = schedulers;
        this.resourcesManagerProvider = resourcesManager;
        this.eventTrackerProvider = eventTracker;
        this.ehrSelectorCellBuilderProvider = ehrSelectorCellBuilder;
        this.errorMessageFactoryProvider = errorMessageFactory;
        this.zeroDataFactoryProvider = zeroDataFactory;
        this.idlePageStateFactoryProvider = idlePageStateFactory;
        this.getFeatureTogglesUseCaseProvider = getFeatureTogglesUseCase;
        this.getEhrsListUseCaseProvider = getEhrsListUseCase;
        this.getSelectedEhrIdUseCaseProvider = getSelectedEhrIdUseCase;
        this.setSelectedEhrUseCaseProvider = setSelectedEhrUseCase;
        this.observeSelectedEhrUseCaseProvider = observeSelectedEhrUseCase;
        this.observeEhrSettingsChangeUseCaseProvider = observeEhrSettingsChangeUseCase;
    }

    @Override
    public final Object get() {
        // All thirteen providers are read before any check runs. A provider that throws therefore
        // aborts get before the module or null checks, and every read is repeated on each later
        // get call.
        AppointmentSourceProvider schedulers = this.schedulersProvider.get();
        ResourceProvider resourcesManager = this.resourcesManagerProvider.get();
        SessionService eventTracker = this.eventTrackerProvider.get();
        EhrSelectorBuilder ehrSelectorCellBuilder = this.ehrSelectorCellBuilderProvider.get();
        ExceptionMessageMapper errorMessageFactory = this.errorMessageFactoryProvider.get();
        ZeroDataExaminationsCell zeroDataFactory = this.zeroDataFactoryProvider.get();
        IdlePageStateFactory idlePageStateFactory = this.idlePageStateFactoryProvider.get();
        FeatureTogglesHolder getFeatureTogglesUseCase = this.getFeatureTogglesUseCaseProvider.get();
        SourceHolder getEhrsListUseCase = this.getEhrsListUseCaseProvider.get();
        SelectedEhrIdSource getSelectedEhrIdUseCase = this.getSelectedEhrIdUseCaseProvider.get();
        ValueHolder35 setSelectedEhrUseCase = this.setSelectedEhrUseCaseProvider.get();
        EhrIdSource observeSelectedEhrUseCase = this.observeSelectedEhrUseCaseProvider.get();
        ObserveEhrSettingsChangeUseCase observeEhrSettingsChangeUseCase = this.observeEhrSettingsChangeUseCaseProvider.get();
        // getClass throws NullPointerException when module is null, and its result is discarded,
        // so this line only makes get fail early on a missing module.
        module.getClass();
        // Each check is given the dependency's name as a string literal, so renaming a dependency
        // means updating its label here as well.
        NullChecks.checkNotNullParameter("schedulers", schedulers);
        NullChecks.checkNotNullParameter("resourcesManager", resourcesManager);
        NullChecks.checkNotNullParameter("eventTracker", eventTracker);
        NullChecks.checkNotNullParameter("ehrSelectorCellBuilder", ehrSelectorCellBuilder);
        NullChecks.checkNotNullParameter("errorMessageFactory", errorMessageFactory);
        NullChecks.checkNotNullParameter("zeroDataFactory", zeroDataFactory);
        NullChecks.checkNotNullParameter("idlePageStateFactory", idlePageStateFactory);
        NullChecks.checkNotNullParameter("getFeatureTogglesUseCase", getFeatureTogglesUseCase);
        NullChecks.checkNotNullParameter("getEhrsListUseCase", getEhrsListUseCase);
        NullChecks.checkNotNullParameter("getSelectedEhrIdUseCase", getSelectedEhrIdUseCase);
        NullChecks.checkNotNullParameter("setSelectedEhrUseCase", setSelectedEhrUseCase);
        NullChecks.checkNotNullParameter("observeSelectedEhrUseCase", observeSelectedEhrUseCase);
        NullChecks.checkNotNullParameter("observeEhrSettingsChangeUseCase", observeEhrSettingsChangeUseCase);
        // Arguments follow the screen constructor, not the fields: zeroDataFactory comes first and
        // schedulers fifth. Each position has a different type, so a swap between them fails to
        // compile, but a new dependency must be placed according to the screen's own signature.
        return new ExaminationsListScreen(zeroDataFactory, errorMessageFactory, idlePageStateFactory, getFeatureTogglesUseCase, schedulers, resourcesManager, getEhrsListUseCase, setSelectedEhrUseCase, ehrSelectorCellBuilder, getSelectedEhrIdUseCase, observeSelectedEhrUseCase, observeEhrSettingsChangeUseCase);
    }
}
