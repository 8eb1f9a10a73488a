/*
 * Assembles an AppointmentsListDelegate for the appointments list by pulling ten dependencies from
 * their providers, checking each by name and handing them to the delegate constructor. The future
 * and past list use cases go to the delegate separately, alongside the cells builder, the
 * current-tab storage, the EHR paging and selection helpers and the telemed resumed holder. The
 * factory keeps only the injected providers, so every get() call resolves them again and returns a
 * new delegate.
 */
package unnamed;

public final class AppointmentsListFactory implements Provider {
    public final AppHelpers2 module;
    public final Provider2<ResourcesManager> resourcesManager;
    public final Provider2<EventTracker> eventTracker;
    public final Provider2<PagedEhrDelegate> pagedEhrDelegate;
    public final Provider2<AppointmentsListService> getAppointmentsListFutureUseCase;
    public final Provider2<AppointmentsListSource> getAppointmentsListPastUseCase;
    public final Provider2<AppointmentsListCellsBuilder> appointmentsListCellsBuilder;
    public final Provider2<AppointmentsListCurrentTabStorage> appointmentsListCurrentTabStorage;
    public final Provider2<Dispatcher> isResumedSessionUseCases;
    public final Provider2<ModelHolder9> getTelemedAllConsultationsResumed;
    public final Provider2<GetSelectedEhrUseCase> getSelectedEhrUseCase;

    /**
     * Three parameters arrive as concrete provider types. The rest are raw Provider2 values
     * assigned to generic fields through an unchecked conversion, so a provider of the wrong type
     * surfaces only when get() casts its result.
     */
    public AppointmentsListFactory(AppHelpers2 module, Provider2 resourcesManager, Provider2 eventTracker, Provider2 pagedEhrDelegate, Provider2 getAppointmentsListFutureUseCase, Provider2 getAppointmentsListPastUseCase, Provider2 appointmentsListCellsBuilder, Provider2 appointmentsListCurrentTabStorage, DispatcherFactory isResumedSessionUseCases, StorageSupplier getTelemedAllConsultationsResumed, BuildMetadataProvider getSelectedEhrUseCase) {
        this.module = module;
        this.resourcesManager = resourcesManager;
        this.eventTracker = eventTracker;
        this.pagedEhrDelegate = pagedEhrDelegate;
        this.getAppointmentsListFutureUseCase = getAppointmentsListFutureUseCase;
        this.getAppointmentsListPastUseCase = getAppointmentsListPastUseCase;
        this.appointmentsListCellsBuilder = appointmentsListCellsBuilder;
        this.appointmentsListCurrentTabStorage = appointmentsListCurrentTabStorage;
        this.isResumedSessionUseCases = isResumedSessionUseCases;
        this.getTelemedAllConsultationsResumed = getTelemedAllConsultationsResumed;
        this.getSelectedEhrUseCase = getSelectedEhrUseCase;
    }

    @Override
    public final Object get() {
        // All ten providers are called before the first null check, so every dependency is created
        // even if one of them comes back null.
        ResourcesManager resources = resourcesManager.get();
        EventTracker tracker = eventTracker.get();
        PagedEhrDelegate pagedDelegate = pagedEhrDelegate.get();
        AppointmentsListService futureUseCase = getAppointmentsListFutureUseCase.get();
        AppointmentsListSource pastUseCase = getAppointmentsListPastUseCase.get();
        AppointmentsListCellsBuilder cellsBuilder = appointmentsListCellsBuilder.get();
        AppointmentsListCurrentTabStorage currentTab = appointmentsListCurrentTabStorage.get();
        Dispatcher resumedSession = isResumedSessionUseCases.get();
        ModelHolder9 telemedResumed = getTelemedAllConsultationsResumed.get();
        GetSelectedEhrUseCase selectedEhr = getSelectedEhrUseCase.get();
        // Touches module only to dereference it, so a null module throws a NullPointerException
        // before the named checks run.
        this.module.getClass();
        NullChecks.checkNotNull("resourcesManager", resources);
        NullChecks.checkNotNull("eventTracker", tracker);
        NullChecks.checkNotNull("pagedEhrDelegate", pagedDelegate);
        NullChecks.checkNotNull("getAppointmentsListFutureUseCase", futureUseCase);
        NullChecks.checkNotNull("getAppointmentsListPastUseCase", pastUseCase);
        NullChecks.checkNotNull("appointmentsListCellsBuilder", cellsBuilder);
        NullChecks.checkNotNull("appointmentsListCurrentTabStorage", currentTab);
        NullChecks.checkNotNull("isResumedSessionUseCases", resumedSession);
        NullChecks.checkNotNull("getTelemedAllConsultationsResumed", telemedResumed);
        NullChecks.checkNotNull("getSelectedEhrUseCase", selectedEhr);
        // The delegate takes tracker, pagedDelegate and currentTab before resources, unlike the
        // resolution order above. Keep these positions aligned with the delegate constructor when
        // adding a dependency.
        return new AppointmentsListDelegate(tracker, pagedDelegate, currentTab, resources, futureUseCase, pastUseCase, cellsBuilder, resumedSession, telemedResumed, selectedEhr);
    }
}
