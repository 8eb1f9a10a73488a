/*
 * Builds an EhrListViewModel on each get call from a fixed owner plus twelve value providers. The
 * index chooses between two wirings: at 0 the owner is an EhrSelectorFactoryModule and each
 * provider fills the role its field name gives; at any other index the owner is a
 * FeatureToggleProvider and five providers fill shifted roles. Each provider's get runs once per
 * build, before any null checks, and the results are passed in the view model's own argument
 * order.
 */
package unnamed;

import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory;

public final class EhrListViewModelProvider implements Provider {
    /**
     * Only 0 selects the first wiring; every other value, negative or large, takes the default
     * branch.
     */
    public final int caseIndex;
    /**
     * Cast to EhrSelectorFactoryModule at index 0 or to FeatureToggleProvider otherwise; any other
     * type throws ClassCastException when get runs.
     */
    public final Object owner;
    /**
     * Field names match the index-0 wiring; under a nonzero index several of these fields supply a
     * different role, as noted in the default branch.
     */
    public final ValueProvider schedulersProvider;
    public final ValueProvider resourcesManagerProvider;
    public final ValueProvider zeroDataFactoryProvider;
    public final ValueProvider ehrSelectorCellBuilderProvider;
    public final ValueProvider errorMessageFactoryProvider;
    public final ValueProvider idlePageStateFactoryProvider;
    public final ValueProvider getEhrsListUseCaseProvider;
    public final ValueProvider setSelectedEhrUseCaseProvider;
    public final ValueProvider getSelectedEhrIdUseCaseProvider;
    public final ValueProvider getFeatureTogglesUseCaseProvider;
    public final ValueProvider observeSelectedEhrUseCaseProvider;
    public final ValueProvider observeEhrSettingsChangeUseCaseProvider;

    /**
     * Stores each argument unchanged. Some parameters have narrower types than their fields, so
     * those types must be ValueProvider subtypes for the assignments to compile.
     */
    public EhrListViewModelProvider(Object owner, ValueProvider schedulersProvider, ValueProvider resourcesManagerProvider, ValueProvider zeroDataFactoryProvider, EhrSelectorCellBuilderProvider ehrSelectorCellBuilderProvider, FeatureModuleProvider errorMessageFactoryProvider, Provider idlePageStateFactoryProvider, ValueProvider getEhrsListUseCaseProvider, ValueProvider setSelectedEhrUseCaseProvider, ValueProvider getSelectedEhrIdUseCaseProvider, ValueProvider getFeatureTogglesUseCaseProvider, ValueProvider observeSelectedEhrUseCaseProvider, DepartmentUseCaseFactory observeEhrSettingsChangeUseCaseProvider, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.schedulersProvider = schedulersProvider;
        this.resourcesManagerProvider = resourcesManagerProvider;
        this.zeroDataFactoryProvider = zeroDataFactoryProvider;
        this.ehrSelectorCellBuilderProvider = ehrSelectorCellBuilderProvider;
        this.errorMessageFactoryProvider = errorMessageFactoryProvider;
        this.idlePageStateFactoryProvider = idlePageStateFactoryProvider;
        this.getEhrsListUseCaseProvider = getEhrsListUseCaseProvider;
        this.setSelectedEhrUseCaseProvider = setSelectedEhrUseCaseProvider;
        this.getSelectedEhrIdUseCaseProvider = getSelectedEhrIdUseCaseProvider;
        this.getFeatureTogglesUseCaseProvider = getFeatureTogglesUseCaseProvider;
        this.observeSelectedEhrUseCaseProvider = observeSelectedEhrUseCaseProvider;
        this.observeEhrSettingsChangeUseCaseProvider = observeEhrSettingsChangeUseCaseProvider;
    }

    @Override
    public final Object get() {
        // Both branches delegate to createViewModel, which switches on the same index again and
        // makes the real choice, so this switch has no effect on which wiring runs.
        switch (this.caseIndex) {
            case 0:
                return createViewModel();
            default:
                return createViewModel();
        }
    }

    /**
     * Returns a new view model per call. A provider that throws stops the build before any null
     * check runs; a provider that returns null is caught by the check naming its role.
     */
    public final EhrListViewModel createViewModel() {
        switch (this.caseIndex) {
            case 0: {
                // Fails with ClassCastException here if the owner was given for the other wiring.
                EhrSelectorFactoryModule ehrSelectorFactoryModule = (EhrSelectorFactoryModule) this.owner;
                SchedulerProvider schedulerProvider = (SchedulerProvider) this.schedulersProvider.get();
                ResourcesManager resourcesManager = (ResourcesManager) this.resourcesManagerProvider.get();
                AnalyzesZeroDataDelegate analyzesZeroDataDelegate = (AnalyzesZeroDataDelegate) this.zeroDataFactoryProvider.get();
                EhrSelectorBuilder ehrSelectorBuilder = (EhrSelectorBuilder) this.ehrSelectorCellBuilderProvider.get();
                ErrorMapper errorMapper = (ErrorMapper) this.errorMessageFactoryProvider.get();
                EmptyChildCellsProvider emptyChildCellsProvider = (EmptyChildCellsProvider) this.idlePageStateFactoryProvider.get();
                AppointmentRepository appointmentRepository = (AppointmentRepository) this.getEhrsListUseCaseProvider.get();
                SetSelectedEhrUseCase setSelectedEhrUseCase = (SetSelectedEhrUseCase) this.setSelectedEhrUseCaseProvider.get();
                SelectedEhrIdUseCase selectedEhrIdUseCase = (SelectedEhrIdUseCase) this.getSelectedEhrIdUseCaseProvider.get();
                FeatureToggleUseCase featureToggleUseCase = (FeatureToggleUseCase) this.getFeatureTogglesUseCaseProvider.get();
                Repository repository = (Repository) this.observeSelectedEhrUseCaseProvider.get();
                ObserveEhrSettingsChangeUseCase observeEhrSettingsChangeUseCase = (ObserveEhrSettingsChangeUseCase) this.observeEhrSettingsChangeUseCaseProvider.get();
                // Calling getClass on the owner throws NullPointerException when it is null,
                // though the owner is not otherwise used.
                ehrSelectorFactoryModule.getClass();
                // Each check names the role the view model constructor expects, so a failure
                // message reports the role rather than the provider field.
                NullChecks.checkParameterNotNull("schedulers", schedulerProvider);
                NullChecks.checkParameterNotNull("resourcesManager", resourcesManager);
                NullChecks.checkParameterNotNull("zeroDataFactory", analyzesZeroDataDelegate);
                NullChecks.checkParameterNotNull("ehrSelectorCellBuilder", ehrSelectorBuilder);
                NullChecks.checkParameterNotNull("errorMessageFactory", errorMapper);
                NullChecks.checkParameterNotNull("idlePageStateFactory", emptyChildCellsProvider);
                NullChecks.checkParameterNotNull("getEhrsListUseCase", appointmentRepository);
                NullChecks.checkParameterNotNull("setSelectedEhrUseCase", setSelectedEhrUseCase);
                NullChecks.checkParameterNotNull("getSelectedEhrIdUseCase", selectedEhrIdUseCase);
                NullChecks.checkParameterNotNull("getFeatureTogglesUseCase", featureToggleUseCase);
                NullChecks.checkParameterNotNull("observeSelectedEhrUseCase", repository);
                NullChecks.checkParameterNotNull("observeEhrSettingsChangeUseCase", observeEhrSettingsChangeUseCase);
                // The zero-data delegate comes first in the view model's argument order, ahead of
                // the schedulers, even though its provider field is listed third.
                return new EhrListViewModel(analyzesZeroDataDelegate, errorMapper, emptyChildCellsProvider, featureToggleUseCase, schedulerProvider, resourcesManager, appointmentRepository, setSelectedEhrUseCase, ehrSelectorBuilder, selectedEhrIdUseCase, repository, observeEhrSettingsChangeUseCase);
            }
            // Roles move between providers here: zeroDataFactoryProvider supplies the feature
            // toggle use case, idlePageStateFactoryProvider the zero-data factory,
            // getEhrsListUseCaseProvider the idle-page state factory,
            // setSelectedEhrUseCaseProvider the list repository and
            // getFeatureTogglesUseCaseProvider the set-selected use case. Callers building with a
            // nonzero index must pass providers in these slots.
            default: {
                FeatureToggleProvider featureToggleProvider = (FeatureToggleProvider) this.owner;
                SchedulerProvider schedulerProvider = (SchedulerProvider) this.schedulersProvider.get();
                ResourcesManager resourcesManager = (ResourcesManager) this.resourcesManagerProvider.get();
                // A provider in the wrong slot for this index shows up as a ClassCastException on
                // one of these casts, before any null check.
                FeatureToggleUseCase featureToggleUseCase = (FeatureToggleUseCase) this.zeroDataFactoryProvider.get();
                EhrSelectorBuilder ehrSelectorBuilder = (EhrSelectorBuilder) this.ehrSelectorCellBuilderProvider.get();
                ErrorMapper errorMapper = (ErrorMapper) this.errorMessageFactoryProvider.get();
                DefaultZeroDataFactory defaultZeroDataFactory = (DefaultZeroDataFactory) this.idlePageStateFactoryProvider.get();
                EmptyChildCellsProvider emptyChildCellsProvider = (EmptyChildCellsProvider) this.getEhrsListUseCaseProvider.get();
                AppointmentRepository appointmentRepository = (AppointmentRepository) this.setSelectedEhrUseCaseProvider.get();
                SelectedEhrIdUseCase selectedEhrIdUseCase = (SelectedEhrIdUseCase) this.getSelectedEhrIdUseCaseProvider.get();
                SetSelectedEhrUseCase setSelectedEhrUseCase = (SetSelectedEhrUseCase) this.getFeatureTogglesUseCaseProvider.get();
                Repository repository = (Repository) this.observeSelectedEhrUseCaseProvider.get();
                ObserveEhrSettingsChangeUseCase observeEhrSettingsChangeUseCase = (ObserveEhrSettingsChangeUseCase) this.observeEhrSettingsChangeUseCaseProvider.get();
                // The same null guard as in the index-0 branch, applied to the
                // FeatureToggleProvider owner.
                featureToggleProvider.getClass();
                NullChecks.checkParameterNotNull("schedulers", schedulerProvider);
                NullChecks.checkParameterNotNull("resourcesManager", resourcesManager);
                NullChecks.checkParameterNotNull("getFeatureTogglesUseCase", featureToggleUseCase);
                NullChecks.checkParameterNotNull("ehrSelectorCellBuilder", ehrSelectorBuilder);
                NullChecks.checkParameterNotNull("errorMessageFactory", errorMapper);
                // The zeroDataFactory check covers the value read from
                // idlePageStateFactoryProvider, so the reported role and the field name differ.
                NullChecks.checkParameterNotNull("zeroDataFactory", defaultZeroDataFactory);
                NullChecks.checkParameterNotNull("idlePageStateFactory", emptyChildCellsProvider);
                NullChecks.checkParameterNotNull("getEhrsListUseCase", appointmentRepository);
                NullChecks.checkParameterNotNull("getSelectedEhrIdUseCase", selectedEhrIdUseCase);
                NullChecks.checkParameterNotNull("setSelectedEhrUseCase", setSelectedEhrUseCase);
                NullChecks.checkParameterNotNull("observeSelectedEhrUseCase", repository);
                NullChecks.checkParameterNotNull("observeEhrSettingsChangeUseCase", observeEhrSettingsChangeUseCase);
                // The view model's argument order matches the index-0 branch; only the zero-data
                // argument's type differs.
                return new EhrListViewModel(defaultZeroDataFactory, errorMapper, emptyChildCellsProvider, featureToggleUseCase, schedulerProvider, resourcesManager, appointmentRepository, setSelectedEhrUseCase, ehrSelectorBuilder, selectedEhrIdUseCase, repository, observeEhrSettingsChangeUseCase);
            }
        }
    }
}
