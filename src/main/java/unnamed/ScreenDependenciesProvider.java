/*
 * Builds a new EhrSelectorViewModel on every get() from dependencies held as thirteen Provider3
 * fields plus a fragment. get() first asks every provider for a value in field order, then
 * null-checks the fragment and each value, and only then calls the view model constructor. A null
 * anywhere aborts with NullPointerException before any view model is created. Whether the
 * dependency values are fresh or shared is decided by each Provider3, not here.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenDependenciesProvider implements Provider2 {
    /**
     * get() only dereferences this for a null check; none of its data reaches the view model.
     */
    public final BundleFactory fragment;
    /**
     * Each Provider3 below is queried once per get() call, in declaration order.
     */
    public final Provider3<AppointmentSourceProvider> schedulers;
    public final Provider3<ResourceProvider> resourcesManager;
    public final Provider3<SessionService> eventTracker;
    public final Provider3<VaccinationsZeroDataProvider> zeroDataFactory;
    public final Provider3<EhrSelectorBuilder> ehrSelectorCellBuilder;
    public final Provider3<ExceptionMessageMapper> errorMessageFactory;
    public final Provider3<FeatureToggleUseCase> getFeatureTogglesUseCase;
    public final Provider3<IdlePageStateFactory> idlePageStateFactory;
    public final Provider3<SourceHolder> getEhrsListUseCase;
    public final Provider3<ValueHolder35> setSelectedEhrUseCase;
    public final Provider3<GetSelectedEhrIdUseCase> getSelectedEhrIdUseCase;
    public final Provider3<EhrIdSource> observeSelectedEhrUseCase;
    public final Provider3<ObserveEhrSettingsChangeUseCase> observeEhrSettingsChangeUseCase;

    /**
     * Parameters are raw Provider3, so a provider of the wrong element type is accepted here and
     * fails later with ClassCastException at the typed local assignment in get().
     */
    public ScreenDependenciesProvider(BundleFactory fragment, Provider3 schedulers, Provider3 resourcesManager, Provider3 eventTracker, Provider3 zeroDataFactory, Provider3 ehrSelectorCellBuilder, Provider3 errorMessageFactory, Provider3 getFeatureTogglesUseCase, Provider3 idlePageStateFactory, Provider3 getEhrsListUseCase, Provider3 setSelectedEhrUseCase, Provider3 getSelectedEhrIdUseCase, Provider3 observeSelectedEhrUseCase, Provider3 observeEhrSettingsChangeUseCase) {
        this.fragment = fragment;
        this.schedulers = schedulers;
        this.resourcesManager = resourcesManager;
        this.eventTracker = eventTracker;
        this.zeroDataFactory = zeroDataFactory;
        this.ehrSelectorCellBuilder = ehrSelectorCellBuilder;
        this.errorMessageFactory = errorMessageFactory;
        this.getFeatureTogglesUseCase = getFeatureTogglesUseCase;
        this.idlePageStateFactory = idlePageStateFactory;
        this.getEhrsListUseCase = getEhrsListUseCase;
        this.setSelectedEhrUseCase = setSelectedEhrUseCase;
        this.getSelectedEhrIdUseCase = getSelectedEhrIdUseCase;
        this.observeSelectedEhrUseCase = observeSelectedEhrUseCase;
        this.observeEhrSettingsChangeUseCase = observeEhrSettingsChangeUseCase;
    }

    @Override
    public final Object get() {
        // Every provider is invoked before any check, so all thirteen run even when an earlier one
        // returns null; side effects in later providers still happen in that case.
        AppointmentSourceProvider schedulers = this.schedulers.get();
        ResourceProvider resourcesManager = this.resourcesManager.get();
        SessionService eventTracker = this.eventTracker.get();
        VaccinationsZeroDataProvider zeroDataFactory = this.zeroDataFactory.get();
        EhrSelectorBuilder ehrSelectorCellBuilder = this.ehrSelectorCellBuilder.get();
        ExceptionMessageMapper errorMessageFactory = this.errorMessageFactory.get();
        FeatureToggleUseCase getFeatureTogglesUseCase = this.getFeatureTogglesUseCase.get();
        IdlePageStateFactory idlePageStateFactory = this.idlePageStateFactory.get();
        SourceHolder getEhrsListUseCase = this.getEhrsListUseCase.get();
        ValueHolder35 setSelectedEhrUseCase = this.setSelectedEhrUseCase.get();
        GetSelectedEhrIdUseCase getSelectedEhrIdUseCase = this.getSelectedEhrIdUseCase.get();
        EhrIdSource observeSelectedEhrUseCase = this.observeSelectedEhrUseCase.get();
        ObserveEhrSettingsChangeUseCase observeEhrSettingsChangeUseCase = this.observeEhrSettingsChangeUseCase.get();
        // Calling getClass on a null fragment throws NullPointerException, so a null fragment is
        // reported ahead of any null dependency.
        this.fragment.getClass();
        // Each check throws NullPointerException naming its parameter; they run in field order, so
        // only the first null is reported, e.g. with resourcesManager and zeroDataFactory both
        // null the message names resourcesManager.
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        Intrinsics.checkNotNullParameter(resourcesManager, "resourcesManager");
        Intrinsics.checkNotNullParameter(eventTracker, "eventTracker");
        Intrinsics.checkNotNullParameter(zeroDataFactory, "zeroDataFactory");
        Intrinsics.checkNotNullParameter(ehrSelectorCellBuilder, "ehrSelectorCellBuilder");
        Intrinsics.checkNotNullParameter(errorMessageFactory, "errorMessageFactory");
        Intrinsics.checkNotNullParameter(getFeatureTogglesUseCase, "getFeatureTogglesUseCase");
        Intrinsics.checkNotNullParameter(idlePageStateFactory, "idlePageStateFactory");
        Intrinsics.checkNotNullParameter(getEhrsListUseCase, "getEhrsListUseCase");
        Intrinsics.checkNotNullParameter(setSelectedEhrUseCase, "setSelectedEhrUseCase");
        Intrinsics.checkNotNullParameter(getSelectedEhrIdUseCase, "getSelectedEhrIdUseCase");
        Intrinsics.checkNotNullParameter(observeSelectedEhrUseCase, "observeSelectedEhrUseCase");
        Intrinsics.checkNotNullParameter(observeEhrSettingsChangeUseCase, "observeEhrSettingsChangeUseCase");
        // Argument order follows the view model constructor, not the fields: zeroDataFactory comes
        // first and schedulers fifth, so keep this list aligned with that constructor when
        // changing either side.
        return new EhrSelectorViewModel(zeroDataFactory, errorMessageFactory, idlePageStateFactory, getFeatureTogglesUseCase, schedulers, resourcesManager, getEhrsListUseCase, setSelectedEhrUseCase, ehrSelectorCellBuilder, getSelectedEhrIdUseCase, observeSelectedEhrUseCase, observeEhrSettingsChangeUseCase);
    }
}
