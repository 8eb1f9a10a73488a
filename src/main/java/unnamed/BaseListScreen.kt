/*
 * Defines the contract for a paged, filterable list screen of EhrItem records. The contract covers
 * loading cells, content cells, selection, bottom-sheet choices, search and filters. Two mappers
 * are fixed at construction: one for zero-data states and one for errors. Every member is
 * abstract, so subclasses supply all of the behaviour.
 */
package unnamed

import ru.syrivel.lk.common.ehrs.util.EhrBottomSheetCellArgument
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetListDialogArguments

abstract class BaseListScreen(
        val zeroDataFactory: ErrorStateMapper,
        val errorMessageFactory: ThrowableMapper
) : PairedListBase(), PatientDataProvider {

    abstract fun refresh()

    abstract fun getLoadingCells(): List<CellItem>

    /**
     * Takes a function that builds an EhrPage request from an Int argument, so the screen can ask
     * for pages without knowing how they are fetched.
     */
    abstract fun setPageLoader(loader: (Int) -> PageRequest<EhrPage>)

    abstract fun applyFilter(filter: EhrFilter)

    abstract fun setCells(cells: List<CellItem>)

    abstract fun getCell(position: Int): CellItem

    abstract fun retry()

    abstract fun observeSelectedItem(): ItemStream<EhrItem>

    abstract fun loadNextPage()

    abstract fun getContentCells(): List<CellItem>

    abstract fun onBottomSheetItemSelected(position: Int)

    abstract fun openSearch()

    abstract fun openFilters()

    /**
     * The arguments built here describe the list shown in the bottom sheet, and
     * onBottomSheetItemSelected receives a position within that list.
     */
    abstract fun createBottomSheetArguments(): BottomSheetListDialogArguments<EhrBottomSheetCellArgument>

    abstract fun setLoading(loading: Boolean)

    abstract fun getScreenState(): ScreenState

    abstract fun selectItem(item: EhrItem)

    abstract fun openRecord(recordId: Long)

    abstract fun loadFirstPage()
}
