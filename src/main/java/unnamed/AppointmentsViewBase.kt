/*
 * Abstract base that joins response mapping from AbstractResponseMapper with the
 * AppointmentsScreenActions contract. It keeps the zero-data factory and error mapper under
 * narrower interface types. Subclasses supply list contents, screen state, progress display,
 * loading tasks and navigation.
 */
package unnamed

import ru.syrivel.lk.common.ehrs.util.EhrBottomSheetCellArgument
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetListDialogArguments
import ru.syrivel.lk.common.view.zerodata.ZeroDataFactory

abstract class AppointmentsViewBase(
	zeroDataFactory: ZeroDataFactory,
	errorMapper: ErrorMapper
): AbstractResponseMapper(), AppointmentsScreenActions {
	/**
	 * The assignment compiles because ZeroDataFactory is a ZeroDataSource, and subclasses see only
	 * that interface.
	 */
	val view: ZeroDataSource = zeroDataFactory
	/**
	 * Stored as an ErrorHandler, so only that interface is visible to subclasses.
	 */
	val mapper: ErrorHandler = errorMapper
	
	abstract fun setItems(items: List<Countable>)
	abstract fun clearItems()
	
	abstract fun getItems(): List<Countable>
	abstract fun getItemAt(index: Int): Countable
	
	abstract fun getCancelSheetArguments(): BottomSheetListDialogArguments<EhrBottomSheetCellArgument>
	
	abstract fun getState(): Observable2<SummaryItemKind>
	abstract fun showState(state: SummaryItemKind)
	abstract fun showDetails(appointment: DelegatingPresenter)
	
	abstract fun createSelectionArguments(items: List<Long>): BottomSheetListDialogArguments<EhrBottomSheetCellArgument>
	
	abstract fun setLoading(loading: Boolean)
	
	abstract fun loadHistory(): LoadTask
	abstract fun reload(): LoadTask
	
	abstract fun showEmpty()
	abstract fun showProgress()
	abstract fun hideProgress()
	
	abstract fun onRetry()
	abstract fun onBackPressed()
	
	abstract fun selectDepartmentId(departmentId: Long)
	abstract fun showSlots(departmentId: ResultSupplier<out Single<SlotsData>>)
}
