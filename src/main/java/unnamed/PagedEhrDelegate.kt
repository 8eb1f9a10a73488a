package unnamed

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

import ru.syrivel.lk.common.ehrs.util.EhrBottomSheetCellArgument
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetListDialogArguments

/**
 * Paged list of cells for the selected EHR: pages come from the loader set by the owning view
 * model, the EHR is chosen in a bottom sheet. The owner disposes it with dispose2().
 */
interface PagedEhrDelegate : ChooseServiceActions, PatientDataProvider {

    val cellsLiveData: Observable<List<Countable>>

    val refreshState: Observable<SummaryItemKind>

    /** The EHR list of the patient, re-emitted when it is reloaded. */
    fun observeEhrs(): Observable<EhrRecords>

    fun register(disposable: Disposable): Disposable

    fun setPageLoader(loader: (Int) -> Single<ScreenState8>)

    /** Requests the next page. */
    fun showLoading()

    /** Cancels the page request in flight. */
    fun hideLoading()

    fun setLoading(loading: Boolean)

    fun hideError()

    fun selectItemById(id: Long)

    fun createBottomSheetArguments(): BottomSheetListDialogArguments<EhrBottomSheetCellArgument>

    fun refresh()

    fun dispose2()
}
