/*
 * Builds a new SummaryViewModel on every call to get(). The constructor stores a SummaryModule and
 * thirteen dependency providers. get() resolves each provider and passes the results to the
 * SummaryViewModel constructor in that constructor's own parameter order, which differs from the
 * field order.
 */
package unnamed;

import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory;
import ru.syrivel.lk.summary.common.di.SummaryModule;

public final class SummaryViewDataProvider implements Provider2 {

    public final SummaryModule summaryModule;
    /**
     * No Provider field is resolved until get() runs, and each call to get() asks every provider
     * again.
     */
    public final Provider<SchedulerProvider> schedulers;
    public final Provider<ResourceProvider> resourcesManager;
    public final Provider<SessionService> eventTracker;
    public final Provider<DefaultZeroDataFactory> zeroDataFactory;
    public final Provider<ExceptionMessageMapper> errorMessageFactory;
    public final Provider<IdlePageStateFactory> idlePageStateFactory;
    public final Provider<ForceUpdateEhrListUseCase> forceUpdateEhrListUseCase;
    public final Provider<FeatureTogglesHolder> getFeatureTogglesUseCase;
    public final Provider<SelectedEhrIdSource> getSelectedEhrIdUseCase;
    public final Provider<ValueHolder35> setSelectedEhrUseCase;
    public final Provider<EhrIdSource> observeSelectedEhrUseCase;
    public final Provider<DataSource> ehrSelectorContentDelegate;
    public final Provider<ObserveEhrSettingsChangeUseCase> observeEhrSettingsChangeUseCase;

    /**
     * Parameters such as zeroDataFactory arrive as concrete types (ZeroDataViewFactory,
     * FeatureModuleProvider, SwitchModule, GatewayProvider3, PaymentsInvoiceAnalytics,
     * DepartmentUseCaseFactory). They are assigned straight to Provider-typed fields, so each of
     * those types must be assignable to the matching Provider for this to compile.
     */
    public SummaryViewDataProvider(SummaryModule summaryModule,
                                   Provider<SchedulerProvider> schedulers,
                                   Provider<ResourceProvider> resourcesManager,
                                   Provider<SessionService> eventTracker,
                                   ZeroDataViewFactory zeroDataFactory,
                                   FeatureModuleProvider errorMessageFactory,
                                   SwitchModule idlePageStateFactory,
                                   Provider<ForceUpdateEhrListUseCase> forceUpdateEhrListUseCase,
                                   GatewayProvider3 getFeatureTogglesUseCase,
                                   Provider<SelectedEhrIdSource> getSelectedEhrIdUseCase,
                                   Provider<ValueHolder35> setSelectedEhrUseCase,
                                   Provider<EhrIdSource> observeSelectedEhrUseCase,
                                   PaymentsInvoiceAnalytics ehrSelectorContentDelegate,
                                   DepartmentUseCaseFactory observeEhrSettingsChangeUseCase) {
        super();
        this.summaryModule = summaryModule;
        this.schedulers = schedulers;
        this.resourcesManager = resourcesManager;
        this.eventTracker = eventTracker;
        this.zeroDataFactory = zeroDataFactory;
        this.errorMessageFactory = errorMessageFactory;
        this.idlePageStateFactory = idlePageStateFactory;
        this.forceUpdateEhrListUseCase = forceUpdateEhrListUseCase;
        this.getFeatureTogglesUseCase = getFeatureTogglesUseCase;
        this.getSelectedEhrIdUseCase = getSelectedEhrIdUseCase;
        this.setSelectedEhrUseCase = setSelectedEhrUseCase;
        this.observeSelectedEhrUseCase = observeSelectedEhrUseCase;
        this.ehrSelectorContentDelegate = ehrSelectorContentDelegate;
        this.observeEhrSettingsChangeUseCase = observeEhrSettingsChangeUseCase;
    }

    /**
     * Declared as Object to satisfy Provider2, so callers receive the SummaryViewModel typed as
     * Object.
     */
    @Override
    public final Object get() {
        // All thirteen providers are resolved in field order before construction. An exception
        // from any one of them ends get() before the later providers are asked.
        final SchedulerProvider schedulers = this.schedulers.get();
        final ResourceProvider resourceManager = this.resourcesManager.get();
        final SessionService eventTracker = this.eventTracker.get();
        final DefaultZeroDataFactory zeroDataFactory = this.zeroDataFactory.get();
        final ExceptionMessageMapper errorMessageFactory = this.errorMessageFactory.get();
        final IdlePageStateFactory idlePageStateFactory = this.idlePageStateFactory.get();
        final ForceUpdateEhrListUseCase forceUpdateEhrListUseCase = this.forceUpdateEhrListUseCase.get();
        final FeatureTogglesHolder getFeatureTogglesUseCase = this.getFeatureTogglesUseCase.get();
        final SelectedEhrIdSource getSelectedEhrIdUseCase = this.getSelectedEhrIdUseCase.get();
        final ValueHolder35 setSelectedEhrUseCase = this.setSelectedEhrUseCase.get();
        final EhrIdSource observeSelectedEhrUseCase = this.observeSelectedEhrUseCase.get();
        final DataSource ehrSelectorContentDelegate = this.ehrSelectorContentDelegate.get();
        final ObserveEhrSettingsChangeUseCase observeEhrSettingsChangeUseCase = this.observeEhrSettingsChangeUseCase.get();

        // Argument order follows the SummaryViewModel constructor, not the fields. The zero-data,
        // error-message and idle-page factories come first. setSelectedEhrUseCase comes before
        // getSelectedEhrIdUseCase, and observeEhrSettingsChangeUseCase before
        // ehrSelectorContentDelegate. Any change here must keep matching that constructor's
        // parameters position by position.
        return new SummaryViewModel(zeroDataFactory, errorMessageFactory, idlePageStateFactory, schedulers, resourceManager,
                eventTracker, forceUpdateEhrListUseCase, getFeatureTogglesUseCase, setSelectedEhrUseCase, getSelectedEhrIdUseCase, observeSelectedEhrUseCase, observeEhrSettingsChangeUseCase, ehrSelectorContentDelegate);
    }
}
