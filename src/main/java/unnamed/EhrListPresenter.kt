/*
 * Loads the user's EHR list through a chain of Rx singles, keeps the list and the cells built from
 * it in behavior states, and passes lifecycle and UI calls on to a delegating presenter that can
 * be swapped. In loadEhrs, the settings are read first and stored in config. Then the EHRs are
 * loaded, the selection is restored, the list is stored, the load is retried, it is checked and
 * tracked, and settings are observed. Last, subscribeRefresh fetches the cells that setItems
 * publishes. Before each chain subscribes again, it disposes its previous observer. hideProgress
 * needs showSlots to have been called first.
 */
package unnamed

import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.internal.operators.single.SingleFlatMap
import renrerel.kotlin.rx.disposeIfActive
import org.json.JSONException
import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.common.ehrs.util.EhrBottomSheetCellArgument
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetListDialogArguments
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory

class EhrListPresenter(
    zeroDataFactory: DefaultZeroDataFactory,
    errorMapper: ErrorMapper,
    delegateDependencies: DelegateDependencies,
    val schedulers: AppointmentSourceProvider,
    val resources: ResourceProvider,
    val router: SessionService,
    val ehrRepository: EhrRepositoryHolder,
    val featureTogglesHolder: FeatureTogglesHolder,
    val ehrApi: EhrApiHolder,
    val ehrSource: SourceHolder,
    val ehrIdSource: EhrIdSource,
    val ehrLoader: ObserveEhrSettingsChangeUseCase,
    val entityRepository: EntityRepository
) : AppointmentsViewBase(zeroDataFactory, errorMapper) {

    /**
     * Each observer field holds the latest subscription of one chain so the next call can dispose
     * it first; the subscriptions are also registered through addDisposable.
     */
    var delegateObserver: ConsumerSingleObserver<*>? = null
    var ehrsObserver: LambdaObserver<*>? = null
    /**
     * Set by showSlots; hideProgress throws while it is still null or its supplier yields null.
     */
    var delegateSingle: ResultSupplier<out RxSingle<EhrIdResult>>? = null
    var cardsObserver: LambdaObserver<*>? = null
    var selectionObserver: ConsumerSingleObserver<*>? = null
    var updatesObserver: LambdaObserver<*>? = null

    /**
     * Written inside the loadEhrs chain and read by subscribeRefresh and getCancelSheetArguments,
     * so the write must be visible across threads.
     */
    @Volatile
    var config: EhrListConfig = EhrListConfig.DEFAULT

    val cellsSubject = BehaviorState<List<CellItem>>(emptyList())
    val cellsLiveData = cellsSubject.subject

    val ehrListState = BehaviorState(EhrRecords.EMPTY)
    val ehrListLiveData = ehrListState.subject

    val refreshSubject = BehaviorState<SummaryItemKind>(SummaryItemKind.Primary)
    val refreshLiveData = refreshSubject.subject

    /**
     * Replaced by showDetails; most callbacks below forward to whichever delegate is current.
     */
    var delegatingPresenter: DelegatingPresenter = DefaultDelegatingPresenter(delegateDependencies, this)

    /**
     * Swaps the delegate first so the refresh runs through the new one.
     */
    override fun showDetails(presenter: DelegatingPresenter) {
        this.delegatingPresenter = presenter
        presenter.onRefresh()
    }

    /**
     * An out-of-range index gives null, e.g. index 3 with two cells.
     */
    override fun getItemAt(index: Int): CellItem? {
        return cellsSubject.value.getOrNull(index)
    }

    override fun getState(): Observable2<SummaryItemKind> = refreshLiveData

    /**
     * The subscription is neither kept nor added to the disposables, and errors are only printed.
     */
    override fun selectDepartmentId(id: Long) {
        ehrApi.value.markRead(id)
            .observeOn(schedulers.getReferralSource())
            .subscribe({ }, { error -> error.printStackTrace() })
    }

    override fun setItems(cells: List<CellItem>) {
        cellsSubject.value = cells
    }

    override fun loadHistory() = cellsLiveData

    /**
     * The output keeps the order of ehrListState, not the order of includedEhrs, and drops ids
     * that are not in the list.
     */
    override fun createSelectionArguments(includedEhrs: List<Long>):
        BottomSheetListDialogArguments<EhrBottomSheetCellArgument> {

        val ehrDetails = ehrListState.value
            .ehrs.filter { includedEhrs.contains(it.ehrId) }
            .map {
                EhrBottomSheetCellArgument(
                    ehrId = it.ehrId,
                    ehrName = it.ehrName
                )
            }

        return BottomSheetListDialogArguments(
            title = resources.getString(R.string.ehr),
            elements = ehrDetails
        )
    }

    override fun getItems(): List<CellItem> = cellsSubject.value

    override fun onRetry() {
        delegatingPresenter.startCoroutine()
    }

    override fun observeEhrs() = ehrListLiveData

    /**
     * Stores the supplier that hideProgress subscribes to later, then refreshes through the
     * delegate.
     */
    override fun showSlots(supplier: ResultSupplier<out RxSingle<EhrIdResult>>) {
        delegateSingle = supplier
        delegatingPresenter.onRefresh()
    }

    /**
     * A null or non-Content result counts as failure: an ErrorReportingDelegate is given an error,
     * and any other delegate goes through setLoading(true), which calls its onRetry.
     */
    fun handleEhrIdResult(result: EhrIdResult?) {
        if (result is EhrIdResult.Content) {
            delegatingPresenter.showCells(result.cells)
        } else {
            val presenter = delegatingPresenter
            if (presenter is ErrorReportingDelegate) {
                presenter.showError(IllegalStateException("Failed to get EHR Id"))
            } else {
                setLoading(true)
            }
        }
    }

    /**
     * Subscribes to the supplier's current single, after disposing the previous one, and delivers
     * the result on the referral scheduler to handleEhrIdResult or handleError.
     */
    override fun hideProgress() {
        val delegate = delegateSingle
            ?: throw IllegalStateException("Delegate is not initialized?")
        val source = delegate.currentValue()
            ?: throw IllegalStateException("Delegate is not initialized?")
        delegateObserver?.disposeIfActive()
        val observed = source.observeOn(schedulers.getReferralSource())
        val observer = ConsumerSingleObserver<EhrIdResult>({ handleEhrIdResult(it) }, { handleError(it) })
        observed.subscribe(observer)
        addDisposable(observer)
        delegateObserver = observer
    }

    /**
     * Replaces any earlier cell fetch; config.addMedCard is read at call time, so it reflects the
     * last loaded settings.
     */
    fun subscribeRefresh(records: EhrRecords) {
        ehrsObserver?.let { DisposableHelper.dispose(it) }

        val cellsSource = entityRepository.fetch(records, config.addMedCard)
            .observeOn(schedulers.getReferralSource())
            .subscribeOn(schedulers.getAppointmentSource())
        val observer = LambdaObserver<List<CellItem>>({ cells -> setItems(cells) }, { error -> error.printStackTrace() })
        cellsSource.subscribe(observer)
        addDisposable(observer)
        ehrsObserver = observer
    }

    /**
     * true calls the delegate's onRetry, false calls its onDestroy.
     */
    override fun setLoading(loading: Boolean) {
        if (loading) {
            delegatingPresenter.onRetry()
        } else {
            delegatingPresenter.onDestroy()
        }
    }

    override fun getCancelSheetArguments(): BottomSheetListDialogArguments<EhrBottomSheetCellArgument> {
        val extraElements = ehrListState.value
            .ehrs.map {
                EhrBottomSheetCellArgument(
                    ehrId = it.ehrId,
                    ehrName = it.ehrName
                )
            }
            .toMutableList()
        // Appends an add-card entry, marked by ehrId -1, after all real EHRs.
        if (config.addMedCard) {
            extraElements.add(
                EhrBottomSheetCellArgument(
                    ehrId = -1L,
                    ehrName = resources.getString(R.string.add_card)
                )
            )
        }

        return BottomSheetListDialogArguments(
            title = resources.getString(R.string.ehr),
            elements = extraElements
        )
    }

    /**
     * Looks for the EHR whose id equals records.ehrId. If one is found and its gender is non-null,
     * it hands gender and age to router.updatePatient; otherwise it does nothing.
     */
    @Throws(JSONException::class)
    fun trackSelectedEhr(records: EhrRecords) {
        records.ehrs.firstOrNull {
            it.ehrId == records.ehrId
        }?.let { model ->
            model.gender?.let {
                router.updatePatient(it, model.age)
            }
        }
    }

    /**
     * Restarts the whole load chain, disposing the previous selection subscription so that two
     * loads never publish at once.
     */
    override fun loadEhrs() {
        selectionObserver?.let { DisposableHelper.dispose(it) }

        val settingsSource = ehrRepository.delegate.makeAppointmentAnalyzesBanner()
        // Stores the settings in config as a side effect and passes them on unchanged.
        val withConfig = MapSingle(settingsSource) { newConfig: EhrListConfig -> newConfig.also { config = it } }
        val withEhrs = SingleFlatMap(withConfig) { newConfig: EhrListConfig -> ehrSource.loadEhrs(newConfig) }
        val withSelection = SingleFlatMap(withEhrs) { records: EhrRecords -> ehrIdSource.restoreSelectedEhr(records) }
        // Retries the whole load, storing every loaded list of EHRs in the state
        val retried = RetrySingles.withRetry(
            DoOnSuccessSingle(withSelection, ehrListState::setValue),
            FeatureTogglesHolder.retryHandler(featureTogglesHolder, false, 3)
        )
        // The loaded check comes after the retry, so a list that is not loaded fails straight to
        // handleError without being retried.
        val checked = SingleFlatMap(retried) { records: EhrRecords -> handleEhrsLoaded(this, records) }
        val observed = SingleFlatMap(checked) { records: EhrRecords -> ehrLoader.observeSettings(records) }
            .observeOn(schedulers.getReferralSource())
        // On success the records go to subscribeRefresh; a failure at any step arrives in
        // handleError on the referral scheduler.
        val observer = ConsumerSingleObserver<EhrRecords>({ subscribeRefresh(it) }, { handleError(it) })
        observed.subscribe(observer)
        addDisposable(observer)
        selectionObserver = observer
    }

    /**
     * Cancels only the delegate-result subscription; the load and cell chains keep running.
     */
    override fun onDisposeSelection() {
        delegateObserver?.disposeIfActive()
    }

    override fun setRefreshKind(refresh: SummaryItemKind) {
        refreshSubject.value = refresh
    }

    override fun onBackPressed() {
        delegatingPresenter.onBackPressed()
    }

    /**
     * Gives null when findEhr finds no matching record.
     */
    override fun getPatientData(): AppointmentPatientData? {
        return ehrListState.value
            .findEhr()?.toAppointmentPatientData()
    }

    override fun reload() {
        delegatingPresenter.onReload()
    }

    companion object {
        // Passes the loaded EHRs on only when loading succeeded
        @JvmStatic
        @Throws(JSONException::class)
        fun handleEhrsLoaded(presenter: EhrListPresenter, records: EhrRecords): RxSingle<EhrRecords> {
            return if (records.isLoaded()) {
                // Tracking runs before the records go on unchanged, and it can throw
                // JSONException.
                presenter.trackSelectedEhr(records)
                RxSingle.just(records)
            } else {
                ErrorSingles.failure("Failed to load User's EHRs list")
            }
        }
    }
}
