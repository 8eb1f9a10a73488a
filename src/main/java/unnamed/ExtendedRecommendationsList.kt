/*
 * Extends the EHR selector view model so that its visible list ends with one extra TabCell for the
 * stored appointments tab.
 */
package unnamed

/**
 * Everything except the tab storage goes to EhrSelectorViewModel (the build's EHR list view model); only this subclass uses the tab
 * storage.
 */
internal class ExtendedRecommendationsList(
    zeroDataFactory: ErrorStateMapper,
    errorMessageFactory: ThrowableMapper,
    idlePageStateFactory: CellsProvider,
    featureTogglesUseCase: FeatureTogglesHolder,
    schedulers: AppointmentSourceProvider,
    resourcesManager: ResourceProvider,
    ehrsListUseCase: SourceHolder,
    setSelectedEhrUseCase: ValueHolder35,
    ehrSelectorCellBuilder: EhrSelectorBuilder,
    getSelectedEhrIdUseCase: GetSelectedEhrIdUseCase,
    observeSelectedEhrUseCase: EhrIdSource,
    observeEhrSettingsChangeUseCase: ObserveEhrSettingsChangeUseCase,
    private val currentTabStorage: AppointmentsListCurrentTabStorage
) : EhrSelectorViewModel(
    zeroDataFactory, errorMessageFactory, idlePageStateFactory, featureTogglesUseCase, schedulers, resourcesManager,
    ehrsListUseCase, setSelectedEhrUseCase, ehrSelectorCellBuilder, getSelectedEhrIdUseCase, observeSelectedEhrUseCase,
    observeEhrSettingsChangeUseCase
) {

    /**
     * Reads the tab from storage on every call, so the appended TabCell always shows the latest
     * stored tab. The cell is always the last item, after whatever the parent returns, even when
     * the parent's list is empty.
     */
    override fun getVisibleItems(): List<Countable> {
        return super.getVisibleItems() + TabCell(currentTabStorage.getTab())
    }
}
