package unnamed

import io.reactivex.Observable
import unnamed.Single
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.observers.LambdaObserver
import renrerel.kotlin.rx.disposeIfActive
import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.common.ehrs.util.EhrBottomSheetCellArgument
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetListDialogArguments
import unnamed.FragmentUtils2.Companion.toAppointmentPatientData

/**
 * Screen logic is a state machine: refresh, retry, lifecycle and load results are forwarded to the
 * current contentState (the paged list states of RecommendationsPresenter), which is swapped via showError.
 */
internal open class EhrSelectorViewModel(
    zeroDataFactory: ErrorStateMapper,
    errorMessageFactory: ThrowableMapper,
    idlePageStateFactory: CellsProvider,
    private val featureTogglesUseCase: FeatureTogglesHolder,
    private val schedulers: AppointmentSourceProvider,
    private val resourcesManager: ResourceProvider,
    private val ehrsListUseCase: SourceHolder,
    private val setSelectedEhrUseCase: ValueHolder35,
    val ehrSelectorCellBuilder: EhrSelectorBuilder,
    private val getSelectedEhrIdUseCase: GetSelectedEhrIdUseCase,
    private val observeSelectedEhrUseCase: EhrIdSource,
    private val observeEhrSettingsChangeUseCase: ObserveEhrSettingsChangeUseCase
) : AbstractPatientListView(zeroDataFactory, errorMessageFactory), PagedEhrDelegate {

    var pageLoader: ((Int) -> Single<ScreenState8>)? = null
        private set

    private var ehrIdObserver: ConsumerSingleObserver<ScreenState8>? = null
    var selectedEhrObserver: LambdaObserver<Boolean>? = null
    var ehrSettingsObserver: LambdaObserver<FeatureToggles>? = null

    /**
     * Written on the io scheduler inside loadEhrs and read from other threads by getVisibleItems
     * and createBottomSheetArguments, so it needs to be volatile. SwitchingLambda case 3 sets it too.
     */
    @Volatile
    var ehrSettings: FeatureToggles = FeatureToggles.DEFAULT

    private val cellsHolder = StateHolder(emptyList<Countable>())
    final override val cellsLiveData: Observable<List<Countable>> = cellsHolder.hide()

    val ehrsLiveData = StateHolder(EhrRecords.EMPTY)

    final override fun observeEhrs(): Observable<EhrRecords> = ehrsLiveData.hide()

    private val refreshLiveData = StateHolder<SummaryItemKind>(SummaryItemKind.Primary)
    final override val refreshState: Observable<SummaryItemKind> = refreshLiveData.hide()

    /**
     * Starts idle; the state's onEnter runs again once setPageLoader supplies a loader.
     */
    private var contentState: BaseDelegatingPresenter = RecommendationsViewState(idlePageStateFactory, this)

    /** Reloads from the first page (RecommendationsPresenter.onRefreshClicked). */
    final override fun refresh() {
        contentState.onPause()
    }

    /**
     * A non-Content result becomes an error only while loading; in any other state it switches to
     * loading instead.
     */
    fun onEhrLoadResult(result: ScreenState8) {
        if (result is ScreenState8.Content) {
            contentState.onPageData(PagedContentData(result.totalPages, result.cells))
        } else {
            val state = contentState
            if (state is PagedPresenter) {
                state.onError(IllegalStateException("Failed to get EHR Id"))
            } else {
                setLoading(true)
            }
        }
    }

    final override fun getItems(): List<Countable> {
        return cellsHolder.value
    }

    final override fun setPageLoader(loader: (Int) -> Single<ScreenState8>) {
        pageLoader = loader
        contentState.onCleared()
    }

    final override fun showError(state: BaseDelegatingPresenter) {
        contentState = state
        state.onCleared()
    }

    final override fun showCells(cells: List<Countable>) {
        cellsHolder.value = cells
    }

    final override fun showEmpty() {
        ehrIdObserver?.disposeIfActive()
    }

    /** Next page. */
    final override fun showLoading() {
        contentState.onCreate()
    }

    /** Cancels the page request in flight. */
    final override fun hideLoading() {
        showEmpty()
    }

    /** Reload, as refresh() (nothing tells them apart). */
    final override fun hideError() {
        contentState.onPause()
    }

    final override fun resetSelectedTab() {
        refresh(SummaryItemKind.Primary)
    }

    final override fun retryAfterError() {
        contentState.onStart()
    }

    /** Pull to refresh. */
    final override fun onSuccessfulConfirmation() {
        contentState.onResume()
    }

    /**
     * Always exactly one cell, the selector, built from the current EHR list and settings.
     */
    open fun getVisibleItems(): List<Countable> {
        return listOf(
            ehrSelectorCellBuilder.buildSelector(
                ehrsLiveData.value,
                ehrSettings.addMedCard
            )
        )
    }

    /** Loads the page; page 0 first loads the EHRs and adds the selector. */
    final override fun showErrorCode(code: Int) {
        // Throws if setPageLoader has not been called yet.
        val single = (if (code == 0) loadEhrs() else pageLoader?.invoke(code))
            ?: throw IllegalStateException("Delegate is not initialized?")
        // Drops any earlier request so only the latest one delivers a result;
        // showEmpty disposes the same observer.
        ehrIdObserver?.disposeIfActive()
        val observer = ConsumerSingleObserver<ScreenState8>(
            { onEhrLoadResult(it) },
            { contentState.onError(it) }
        )
        single.subscribeOn(schedulers.referralSource)
            .observeOn(schedulers.appointmentSource)
            .subscribe(observer)
        register(observer)
        ehrIdObserver = observer
    }

    fun loadEhrs(): Single<ScreenState8> {
        // Steps run in order: EHR list, selected id, feature toggles (stored in ehrSettings), then
        // page 0 of the list with the selector cell (ActionHandler case 0, DispatchFunction2 case 2).
        return ehrsListUseCase.source.getEhrList()
            .flatMap { ehrs -> getSelectedEhrIdUseCase.getSelectedEhrId().map { id -> EhrRecords(id, ehrs) } }
            .flatMap { records ->
                featureTogglesUseCase.fetchToggles().map { settings ->
                    ehrSettings = settings
                    records
                }
            }
            .flatMap { records ->
                ehrsLiveData.value = records
                (pageLoader?.invoke(0) ?: FragmentUtils.failure("Delegate is not initialized?"))
                    .map { page ->
                        if (page is ScreenState8.Content) {
                            // Raw list in DispatchFunction2: the selector cell is no CellItem.
                            @Suppress("UNCHECKED_CAST")
                            ScreenState8.Content(page.totalPages, (page.cells + getVisibleItems()) as List<CellItem>)
                        } else {
                            ScreenState8.EmptyState
                        }
                    }
            }
    }

    final override fun setLoading(loading: Boolean) {
        if (loading) {
            contentState.onStart()
        } else {
            contentState.onStop()
        }
    }

    final override fun createBottomSheetArguments(): BottomSheetListDialogArguments<EhrBottomSheetCellArgument> {
        val mutableList = ehrsLiveData.value.ehrs.map {
            EhrBottomSheetCellArgument(it.ehrId.value, it.ehrName)
        }.toMutableList()
        if (ehrSettings.addMedCard) {
            // -1 marks the "add card" entry
            mutableList.add(
                EhrBottomSheetCellArgument(
                    -1L,
                    resourcesManager.getString(R.string.add_card)
                )
            )
        }
        return BottomSheetListDialogArguments(
            resourcesManager.getString(R.string.ehr),
            mutableList
        )
    }

    final override fun refresh(refresh: SummaryItemKind) {
        refreshLiveData.value = refresh
    }

    /**
     * The new EHR is stored, then the list reloads for it.
     */
    final override fun selectItemById(id: Long) {
        setSelectedEhrUseCase.value?.setSelectedEhrId(id)
        refresh()
    }

    final override fun getPatientData(): AppointmentPatientData? =
        ehrsLiveData.value.findEhr?.toAppointmentPatientData()
}
