/*
 * Loads a medical-info model, turns it into display cells, and lets the user expand cells and
 * switch table filters. loadCells fetches service info, then the subclass's cell source, and
 * reports the subclass's load event. It then zips the model with the e-mail feature toggle so the
 * cell builder can build the list. listCells is backed by a delegate over listCellsState, and
 * setTableFilter relies on currentFilter, taken from the first loaded cell. Back, URL, e-mail and
 * screen calls go straight to the presenter.
 */
package unnamed

import androidx.lifecycle.LiveData
import unnamed.Single
import io.reactivex.disposables.Disposable
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.functions.BiFunction

import ru.syrivel.lk.common.medicalinfo.model.MedicalInfoTableFilterType
import ru.syrivel.lk.common.medicalinfo.model.builders.MedicalInfoBlockBuilder
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.domain.featuretoggles.usecases.IsResultReceiveByEmailEnabledUseCase

/**
 * Subclasses choose the model type and supply its source and the two analytics events.
 */
abstract class CellListViewModel<M : MedicalInfoDraft>(
        private val serviceInfoUseCase: ServiceInfoUseCases,
        val obdProvider: ObdProvider,
        private val schedulers: AppointmentSourceProvider,
        val zeroDataProvider: DefaultZeroDataFactory,
        val filterListener: SessionService,
        val resourcesManager: ResourceProvider,
        private val cellBuilder: MedicalInfoBlockBuilder<M>,
        private val presenter: BaseDownloadPresenter,
        val medicalResultEventDelegate: EventBusHolder,
        private val isResultReceiveByEmailEnabledUseCase: IsResultReceiveByEmailEnabledUseCase
) : BaseViewModel(), Router {


    val listCellsState = StateHolder<List<Countable>?>(null)
    val isLoading = StateHolder<Boolean>(null)
    private val listCellsDelegate = SimpleSourceWrapper<List<Countable>?>(listCellsState)

    var listCells: List<Countable>? by listCellsDelegate
    /**
     * Starts as Failed and is set to Idle only after a successful load; exposed as filterState.
     */
    private val tableFilterSubject = StateHolder<ViewState3>(ViewState3.Failed)

    /**
     * Set from the first loaded cell when that cell is a subheader; while it is null,
     * setTableFilter does nothing.
     */
    var currentFilter: MedicalInfoViewSubheaderCell? = null
    private var disposable: Disposable? = null
    var errorMessage: String? = null

    val filterState = tableFilterSubject.observable


    abstract fun getLoadEvent(): AnalyticsEvent


    abstract fun getCellsSource(): Single<M>


    abstract fun getEmailFilterUseCase(): AnalyticsEvent

    fun loadCells() {
        // Disposes any earlier load before starting a new one, so only the latest subscription
        // remains active.
        disposable?.dispose()
        val serviceInfo = serviceInfoUseCase.getScheduleDates()
        // The service info gives the contact phone (SwitchConsumer4 case 0); then the cells load.
        val cellsSource: Single<M> = serviceInfo.map(SwitchConsumer4(0, this)).flatMap { getCellsSource() }
        val subscribedSource = cellsSource.subscribeOn(schedulers.referralSource)
        // Reports the load event when the model arrives and passes the model on unchanged.
        val trackedSource = SingleMap(subscribedSource) { model: M ->
            model.also { filterListener.setListener(getLoadEvent()) }
        }
        // Cells of the model together with the e-mail feature toggle
        val cells: Single<List<Countable>> = Single.zip(
                trackedSource,
                isResultReceiveByEmailEnabledUseCase(),
                BiFunction { model: M, isEmailEnabled: Boolean -> cellBuilder.buildCells(model, isEmailEnabled) }
        ).subscribeOn(schedulers.referralSource)
        // On success, clears errorMessage and stores the cells. On failure, only errorMessage
        // changes, so the previous cells and filter state stay as they were.
        val observer = ConsumerSingleObserver<List<Countable>>(
                { cellList ->
                    errorMessage = null
                    currentFilter = cellList.firstOrNull() as? MedicalInfoViewSubheaderCell
                    listCells = cellList
                    // Loaded: the screen's download and share menu shows only in this state.
                    tableFilterSubject.value = ViewState3.Idle
                },
                { t -> errorMessage = t.message })
        cells.subscribe(observer)
        // Kept so the next loadCells call can dispose this subscription.
        disposable = untilCleared(observer)
    }

    override fun onBack() {
        presenter.onBack()
    }

    override fun openUrl(objectId: String, queryParam: String) {
        presenter.openUrl(objectId, queryParam)
    }

    override fun openEmail(objectId: String, queryParam: String) {
        presenter.openEmail(objectId, queryParam)
    }

    fun toggleCell(cell: ExpandablePlainTextCaptionWithBodyCell) {
        // Does nothing before the first load; otherwise the list is replaced with the builder's
        // toggled result.
        val list: List<Countable>? = listCells
        if (list != null) {
            listCells = cellBuilder.togglePropertiesExpansion(list, cell)
        }
    }

    override fun onCleared() {
        // Clears the presenter after the base class's own cleanup.
        super.onCleared()
        presenter.onCleared()
    }

    override fun createScreen(): LiveData<FileSelectionState?> {
        return presenter.createScreen()
    }

    fun setTableFilter(newTableFilterType: MedicalInfoTableFilterType) {
        // Returns without change or event when nothing is loaded, when there is no subheader
        // filter, or when the requested type equals the subheader's current filterType.
        val list: List<Countable>? = listCells
        if (list == null) {
            return
        }
        val cHeader: MedicalInfoViewSubheaderCell? = currentFilter
        if (cHeader == null) {
            return
        }
        if (newTableFilterType == cHeader.filterType) {
            return
        }
        listCells = cellBuilder.filterTableResults(list, newTableFilterType, cHeader)
        // The filter-change event is reported only after the list has been re-filtered.
        filterListener.setListener(getEmailFilterUseCase())
    }
}
