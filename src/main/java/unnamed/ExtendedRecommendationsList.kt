package unnamed

/**
 * Everything except the tab storage goes to EhrListViewModel; only this subclass uses the tab
 * storage.
 */
internal class ExtendedRecommendationsList(
    zeroDataView: AppointmentsZeroDataView,
    errorMapper: ErrorMapper,
    emptyChildCellsProvider: EmptyChildCellsProvider,
    schedulers: SchedulerProvider,
    resourcesManager: ResourcesManager,
    appointmentRepository: AppointmentRepository,
    ehrIdHolder: ValueHolder35,
    ehrSelectorBuilder: EhrSelectorBuilder,
    featureToggleUseCase: FeatureToggleUseCase,
    selectedEhrUseCase: SelectedEhrUseCase,
    getSelectedDependentsUseCase: Repository,
    observeEhrSettingsChangeUseCase: ObserveEhrSettingsChangeUseCase,
    private val currentTabStorage: AppointmentsListCurrentTabStorage
) : EhrListViewModel(
    zeroDataView = zeroDataView,
    errorMapper = errorMapper,
    emptyChildCellsProvider = emptyChildCellsProvider,
    featureToggleUseCase = featureToggleUseCase,
    schedulers = schedulers,
    resourcesManager = resourcesManager,
    appointmentRepository = appointmentRepository,
    ehrIdHolder = ehrIdHolder,
    ehrSelectorBuilder = ehrSelectorBuilder,
    selectedEhrUseCase = selectedEhrUseCase,
    getSelectedDependentsUseCase = getSelectedDependentsUseCase,
    observeEhrSettingsChangeUseCase = observeEhrSettingsChangeUseCase,
) {

    /**
     * The tab cell is appended after the base items, so it is always last. The tab is read from
     * storage on every call, so a tab change shows up on the next call.
     */
    override fun getVisibleItems(): List<CellItem> {
        return super.getVisibleItems() + TabCell(currentTabStorage.tab)
    }
}
