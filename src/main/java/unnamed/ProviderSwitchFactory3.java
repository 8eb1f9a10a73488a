/*
 * Factory whose get() builds one of two EHR selector presenters, chosen by a caseId fixed at
 * construction. With caseId 0 it casts argument to EhrSelectorContentModule and builds an
 * EhrSelectorContentPresenter; with any other value it casts argument to EhrSelectorModule and
 * builds an EhrSelectorPresenter. Each path pulls its dependencies from the providers on every
 * call, checks the module and each dependency for null, then constructs the presenter, so nothing
 * is cached here. The thirteen provider fields are named for their case-0 roles; the other case
 * reads several of them in different roles.
 */
package unnamed;

import ru.syrivel.lk.common.view.zerodata.ZeroDataFactory;

public final class ProviderSwitchFactory3 implements Provider2 {
    /**
     * Module object for whichever branch runs; its runtime type must match caseId, or the cast in
     * get() throws ClassCastException.
     */
    public final Object argument;
    public final Provider3 schedulersProvider;
    public final Provider3 resourcesManagerProvider;
    public final Provider3 eventTrackerProvider;
    /**
     * In the non-zero case this provider supplies the DecisionsZeroDataDelegate that is passed as
     * zeroDataFactory, not the feature toggles.
     */
    public final Provider3 featureTogglesProvider;
    /**
     * Supplies a ZeroDataFactory when caseId is 0 and an EhrSelectorBuilder otherwise; the
     * constructor takes it as a Provider2.
     */
    public final Provider3 zeroDataProvider;
    public final Provider3 ehrSelectorContentProvider;
    public final Provider3 errorMessageProvider;
    public final Provider3 idlePageStateProvider;
    public final Provider3 forceUpdateProvider;
    public final Provider3 selectedEhrIdProvider;
    public final Provider3 setSelectedEhrProvider;
    public final Provider3 observeSelectedEhrProvider;
    public final Provider3 observeEhrSettingsProvider;
    /**
     * 0 selects the EhrSelectorContentPresenter branch; every other value, including negative
     * ones, selects the EhrSelectorPresenter branch.
     */
    public final int caseId;

    /**
     * Three parameters are typed Provider2 or DelegateProvider but are stored in Provider3 fields,
     * so those types must be assignable to Provider3. The order of assignment has no effect,
     * because nothing is read until get() runs.
     */
    public ProviderSwitchFactory3(Object argument, Provider3 schedulersProvider, Provider3 resourcesManagerProvider, Provider3 eventTrackerProvider, Provider3 featureTogglesProvider, Provider2 zeroDataProvider, Provider3 ehrSelectorContentProvider, Provider2 errorMessageProvider, Provider3 idlePageStateProvider, Provider3 forceUpdateProvider, Provider3 selectedEhrIdProvider, Provider3 setSelectedEhrProvider, Provider3 observeSelectedEhrProvider, DelegateProvider observeEhrSettingsProvider, int caseId) {
        this.caseId = caseId;
        this.argument = argument;
        this.schedulersProvider = schedulersProvider;
        this.resourcesManagerProvider = resourcesManagerProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.featureTogglesProvider = featureTogglesProvider;
        this.zeroDataProvider = zeroDataProvider;
        this.ehrSelectorContentProvider = ehrSelectorContentProvider;
        this.errorMessageProvider = errorMessageProvider;
        this.idlePageStateProvider = idlePageStateProvider;
        this.forceUpdateProvider = forceUpdateProvider;
        this.selectedEhrIdProvider = selectedEhrIdProvider;
        this.setSelectedEhrProvider = setSelectedEhrProvider;
        this.observeSelectedEhrProvider = observeSelectedEhrProvider;
        this.observeEhrSettingsProvider = observeEhrSettingsProvider;
    }

    @Override
    public final Object get() {
        int caseId = this.caseId;
        Provider3 observeEhrSettingsProvider = this.observeEhrSettingsProvider;
        Provider3 observeSelectedEhrProvider = this.observeSelectedEhrProvider;
        Provider3 setSelectedEhrProvider = this.setSelectedEhrProvider;
        Provider3 selectedEhrIdProvider = this.selectedEhrIdProvider;
        Provider3 forceUpdateProvider = this.forceUpdateProvider;
        Provider3 eventTrackerProvider = this.eventTrackerProvider;
        Provider3 resourcesManagerProvider = this.resourcesManagerProvider;
        Provider3 schedulersProvider = this.schedulersProvider;
        Provider3 zeroDataProvider = this.zeroDataProvider;
        Provider3 featureTogglesProvider = this.featureTogglesProvider;
        Provider3 ehrSelectorContentProvider = this.ehrSelectorContentProvider;
        Provider3 errorMessageProvider = this.errorMessageProvider;
        Provider3 idlePageStateProvider = this.idlePageStateProvider;
        Object argument = this.argument;
        // caseId selects which EHR selector presenter this provider builds
        if (caseId == 0) {
            // Throws ClassCastException if argument is not an EhrSelectorContentModule.
            EhrSelectorContentModule module = (EhrSelectorContentModule) argument;
            AppointmentSourceProvider schedulers = (AppointmentSourceProvider) schedulersProvider.get();
            ResourceProvider resourcesManager = (ResourceProvider) resourcesManagerProvider.get();
            SessionService eventTracker = (SessionService) eventTrackerProvider.get();
            FeatureTogglesHolder getFeatureTogglesUseCase = (FeatureTogglesHolder) featureTogglesProvider.get();
            ZeroDataFactory zeroDataFactory = (ZeroDataFactory) zeroDataProvider.get();
            EhrDataSourceImpl ehrSelectorContentDelegate = (EhrDataSourceImpl) ehrSelectorContentProvider.get();
            ExceptionMessageMapper errorMessageFactory = (ExceptionMessageMapper) errorMessageProvider.get();
            IdlePageStateFactory idlePageStateFactory = (IdlePageStateFactory) idlePageStateProvider.get();
            ForceUpdateEhrListUseCase forceUpdateEhrListUseCase = (ForceUpdateEhrListUseCase) forceUpdateProvider.get();
            SelectedEhrIdSource getSelectedEhrIdUseCase = (SelectedEhrIdSource) selectedEhrIdProvider.get();
            ValueHolder35 setSelectedEhrUseCase = (ValueHolder35) setSelectedEhrProvider.get();
            EhrIdSource observeSelectedEhrUseCase = (EhrIdSource) observeSelectedEhrProvider.get();
            ObserveEhrSettingsChangeUseCase observeEhrSettingsChangeUseCase = (ObserveEhrSettingsChangeUseCase) observeEhrSettingsProvider.get();
            // getClass() throws NullPointerException on a null module. Because it runs after all
            // thirteen provider get() calls, those providers are still invoked when the module is
            // null.
            module.getClass();
            NullChecks.checkNotNull("schedulers", schedulers);
            NullChecks.checkNotNull("resourcesManager", resourcesManager);
            NullChecks.checkNotNull("eventTracker", eventTracker);
            NullChecks.checkNotNull("getFeatureTogglesUseCase", getFeatureTogglesUseCase);
            NullChecks.checkNotNull("zeroDataFactory", zeroDataFactory);
            NullChecks.checkNotNull("ehrSelectorContentDelegate", ehrSelectorContentDelegate);
            NullChecks.checkNotNull("errorMessageFactory", errorMessageFactory);
            NullChecks.checkNotNull("idlePageStateFactory", idlePageStateFactory);
            NullChecks.checkNotNull("forceUpdateEhrListUseCase", forceUpdateEhrListUseCase);
            NullChecks.checkNotNull("getSelectedEhrIdUseCase", getSelectedEhrIdUseCase);
            NullChecks.checkNotNull("setSelectedEhrUseCase", setSelectedEhrUseCase);
            NullChecks.checkNotNull("observeSelectedEhrUseCase", observeSelectedEhrUseCase);
            NullChecks.checkNotNull("observeEhrSettingsChangeUseCase", observeEhrSettingsChangeUseCase);
            // The argument order differs from the fetch order: the zero-data, error and idle
            // factories come first and ehrSelectorContentDelegate comes last, so this order must
            // follow EhrSelectorContentPresenter's constructor.
            return new EhrSelectorContentPresenter(zeroDataFactory, errorMessageFactory, idlePageStateFactory, schedulers, resourcesManager, eventTracker, forceUpdateEhrListUseCase, getFeatureTogglesUseCase, setSelectedEhrUseCase, getSelectedEhrIdUseCase, observeSelectedEhrUseCase, observeEhrSettingsChangeUseCase, ehrSelectorContentDelegate);
        }
        // Reached for any caseId other than 0. The same providers are read in shifted roles:
        // featureTogglesProvider yields the zero-data delegate, zeroDataProvider the cell builder,
        // idlePageStateProvider the EHR list use case and forceUpdateProvider the feature toggles.
        EhrSelectorModule module = (EhrSelectorModule) argument;
        AppointmentSourceProvider schedulers = (AppointmentSourceProvider) schedulersProvider.get();
        ResourceProvider resourcesManager = (ResourceProvider) resourcesManagerProvider.get();
        SessionService eventTracker = (SessionService) eventTrackerProvider.get();
        DecisionsZeroDataDelegate zeroDataFactory = (DecisionsZeroDataDelegate) featureTogglesProvider.get();
        EhrSelectorBuilder ehrSelectorCellBuilder = (EhrSelectorBuilder) zeroDataProvider.get();
        ExceptionMessageMapper errorMessageFactory = (ExceptionMessageMapper) ehrSelectorContentProvider.get();
        IdlePageStateFactory idlePageStateFactory = (IdlePageStateFactory) errorMessageProvider.get();
        SourceHolder getEhrsListUseCase = (SourceHolder) idlePageStateProvider.get();
        FeatureTogglesHolder getFeatureTogglesUseCase = (FeatureTogglesHolder) forceUpdateProvider.get();
        // selectedEhrIdProvider and setSelectedEhrProvider swap roles here: the first yields the
        // setter use case and the second the getter.
        ValueHolder35 setSelectedEhrUseCase = (ValueHolder35) selectedEhrIdProvider.get();
        SelectedEhrIdSource getSelectedEhrIdUseCase = (SelectedEhrIdSource) setSelectedEhrProvider.get();
        EhrIdSource observeSelectedEhrUseCase = (EhrIdSource) observeSelectedEhrProvider.get();
        // Only the first three and the last two providers keep their case-0 roles in this branch.
        ObserveEhrSettingsChangeUseCase observeEhrSettingsChangeUseCase = (ObserveEhrSettingsChangeUseCase) observeEhrSettingsProvider.get();
        module.getClass();
        NullChecks.checkNotNull("schedulers", schedulers);
        NullChecks.checkNotNull("resourcesManager", resourcesManager);
        NullChecks.checkNotNull("eventTracker", eventTracker);
        NullChecks.checkNotNull("zeroDataFactory", zeroDataFactory);
        NullChecks.checkNotNull("ehrSelectorCellBuilder", ehrSelectorCellBuilder);
        NullChecks.checkNotNull("errorMessageFactory", errorMessageFactory);
        NullChecks.checkNotNull("idlePageStateFactory", idlePageStateFactory);
        NullChecks.checkNotNull("getEhrsListUseCase", getEhrsListUseCase);
        NullChecks.checkNotNull("getFeatureTogglesUseCase", getFeatureTogglesUseCase);
        NullChecks.checkNotNull("setSelectedEhrUseCase", setSelectedEhrUseCase);
        NullChecks.checkNotNull("getSelectedEhrIdUseCase", getSelectedEhrIdUseCase);
        NullChecks.checkNotNull("observeSelectedEhrUseCase", observeSelectedEhrUseCase);
        NullChecks.checkNotNull("observeEhrSettingsChangeUseCase", observeEhrSettingsChangeUseCase);
        // Unlike the content presenter, this one takes an EHR list use case and a cell builder,
        // and takes no force-update use case or content delegate.
        return new EhrSelectorPresenter(zeroDataFactory, errorMessageFactory, idlePageStateFactory, getFeatureTogglesUseCase, schedulers, resourcesManager, getEhrsListUseCase, setSelectedEhrUseCase, ehrSelectorCellBuilder, getSelectedEhrIdUseCase, observeSelectedEhrUseCase, observeEhrSettingsChangeUseCase);
    }
}
