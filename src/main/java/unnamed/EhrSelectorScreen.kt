package unnamed

import io.reactivex.Single
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.observers.LambdaObserver
import renrerel.kotlin.rx.disposeIfActive
import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.common.ehrs.util.EhrBottomSheetCellArgument
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetListDialogArguments

/**
 * Screen logic is a state machine: refresh, retry, lifecycle and load results are forwarded to the
 * current contentState, which is swapped via setState.
 */
internal open class EhrSelectorViewModel(
    zeroDataFactory: ZeroDataFactory,
    errorMessageFactory: ErrorMessageFactory,
    idlePageStateFactory: IdlePageStateFactory,
    private val featureTogglesUseCase: GetFeatureTogglesUseCase,
    private val schedulers: AppSchedulers,
    private val resourcesManager: ResourcesManager,
    private val ehrsListUseCase: GetEhrsListUseCase,
    private val setSelectedEhrUseCase: SetSelectedEhrUseCase,
    private val ehrSelectorCellBuilder: EhrSelectorCellBuilder,
    private val getSelectedEhrIdUseCase: GetSelectedEhrIdUseCase,
    private val observeSelectedEhrUseCase: ObserveSelectedEhrUseCase,
    private val observeEhrSettingsChangeUseCase: ObserveEhrSettingsChangeUseCase
) : BaseEhrSelector(zeroDataFactory, errorMessageFactory) {

    private var pageLoader: ((Int) -> Single<EhrLoadResult>)? = null

    private var ehrIdObserver: ConsumerSingleObserver<EhrLoadResult>? = null
    var selectedEhrObserver: LambdaObserver<Boolean>? = null
    var ehrSettingsObserver: LambdaObserver<EhrSettings>? = null

    /**
     * Written on the io scheduler inside loadEhrs and read from other threads by getVisibleItems
     * and createBottomSheetArguments, so it needs to be volatile.
     */
    @Volatile
    private var ehrSettings: EhrSettings = EhrSettings.DEFAULT

    private val cellsLiveData = StateHolder(emptyList<ListCell>())
    private val cellsState = cellsLiveData.liveData

    private val ehrsLiveData = StateHolder(EhrsState.EMPTY)

    private val refreshLiveData = StateHolder(RefreshState.DEFAULT)
    private val refreshState = refreshLiveData.liveData

    /**
     * Starts idle; the state's onEnter runs again once setPageLoader supplies a loader.
     */
    private var contentState: EhrSelectorState = IdleEhrSelectorState(idlePageStateFactory, this)

    final override fun onRefresh() {
        contentState.onRefresh()
    }

    /**
     * A non-Content result becomes an error only while loading; in any other state it switches to
     * loading instead.
     */
    fun onEhrLoadResult(result: EhrLoadResult) {
        if (result is EhrLoadResult.Content) {
            contentState.onContent(result)
        } else {
            val state = contentState
            if (state is EhrLoadingState) {
                state.onError(IllegalStateException("Failed to get EHR Id"))
            } else {
                setLoading(true)
            }
        }
    }

    final override fun getItems(): List<ListCell> {
        return cellsLiveData.value
    }

    final override fun setPageLoader(loader: (Int) -> Single<EhrLoadResult>) {
        pageLoader = loader
        contentState.onEnter()
    }

    final override fun setState(state: EhrSelectorState) {
        contentState = state
        state.onEnter()
    }

    final override fun setItems(list: List<ListCell>) {
        cellsLiveData.value = list
    }

    final override fun getItemAt(i: Int): ListCell? {
        return cellsLiveData.value.getOrNull(i)
    }

    final override fun cancelPendingRequest() {
        ehrIdObserver?.disposeIfActive()
    }

    final override fun getRefreshState(): ObservableState<RefreshState> {
        return refreshState
    }

    final override fun onResume() {
        contentState.onResume()
    }

    /**
     * Always exactly one cell, the selector, built from the current EHR list and settings.
     */
    override fun getVisibleItems(): List<ListCell> {
        return listOf(
            ehrSelectorCellBuilder.buildSelector(
                ehrsLiveData.value,
                ehrSettings.isAddCardAvailable
            )
        )
    }

    final override fun onItemClick(position: Int) {
        // Throws if setPageLoader has not been called yet.
        val single = pageLoader?.invoke(position)
            ?: throw IllegalStateException("Delegate is not initialized?")
        // Drops any earlier request so only the latest click delivers a result;
        // cancelPendingRequest disposes the same observer.
        ehrIdObserver?.disposeIfActive()
        val observer = ConsumerSingleObserver<EhrLoadResult>(
            { onEhrLoadResult(it) },
            { contentState.onError(it) }
        )
        single.subscribeOn(schedulers.ioScheduler()).subscribe(observer)
        disposeOnCleared(observer)
        ehrIdObserver = observer
    }

    final override fun loadEhrs() {
        // Steps run in order: EHR list, selected id, first settings emission (stored in
        // ehrSettings), then the first selected-EHR emission, whose value is discarded.
        // firstOrError fails if a stream completes without emitting.
        val ehrsState = ehrsListUseCase.repository.getEhrs()
            .map { ehrs -> EhrsState(ehrs, null) }
            .flatMap { state -> getSelectedEhrIdUseCase().map { id -> EhrsState(state.ehrs, id) } }
            .flatMap { state ->
                observeEhrSettingsChangeUseCase().firstOrError().map { settings ->
                    ehrSettings = settings
                    state
                }
            }
            .flatMap { state -> observeSelectedEhrUseCase().firstOrError().map { state } }
        // The toggles in the pair are ignored; zipping only delays the result until they load, and
        // a failure of either side goes to onError.
        val observer = ConsumerSingleObserver<Pair<EhrsState, Any>>(
            { (state, _) ->
                ehrsLiveData.value = state
                setItems(getVisibleItems())
            },
            { contentState.onError(it) }
        )
        zipToPair(ehrsState, featureTogglesUseCase.getToggles())
            .subscribeOn(schedulers.ioScheduler())
            .subscribe(observer)
        disposeOnCleared(observer)
    }

    final override fun onRetry() {
        contentState.onRetry()
    }

    final override fun createBottomSheetArguments(): BottomSheetListDialogArguments<EhrBottomSheetCellArgument> {
        val mutableList = ehrsLiveData.value.ehrs.map {
            EhrBottomSheetCellArgument(it.ehrId, it.ehrName)
        }.toMutableList()
        if (ehrSettings.isAddCardAvailable) {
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

    final override fun setLoading(loading: Boolean) {
        if (loading) {
            contentState.showLoading()
        } else {
            contentState.hideLoading()
        }
    }

    final override fun getCellsState(): StateLiveData<List<ListCell>> {
        return cellsState
    }

    final override fun refresh(refresh: RefreshState) {
        refreshLiveData.value = refresh
    }

    /**
     * Fire-and-forget: the subscription is not kept or disposed with the screen.
     */
    final override fun selectItemById(l: Long) {
        setSelectedEhrUseCase.repository.setSelectedEhr(l)
            .subscribeOn(schedulers.ioScheduler())
            .subscribe()
    }

    final override val patientData: AppointmentPatientData?
        get() = ehrsLiveData.value.selectedEhr()?.toAppointmentPatientData()

    final override fun onPause() {
        contentState.onPause()
    }
}
