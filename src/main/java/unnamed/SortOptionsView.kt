package unnamed

import androidx.lifecycle.LiveData
import ru.syrivel.lk.common.ehrs.util.EhrBottomSheetCellArgument
import ru.syrivel.lk.common.sort.SortBottomSheetCellArgument
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetListDialogArguments
import ru.syrivel.lk.domain.common.sort.SortTypeModel

/**
 * Screen contract for a paged list with an EHR choice and sort choices shown as bottom sheet lists.
 */
interface SortOptionsView {

    fun observeItems(): LiveData<List<Countable>>

    fun observeFilters(): LiveData<SummaryItemKind>

    fun createBottomSheetArguments(): BottomSheetListDialogArguments<EhrBottomSheetCellArgument>

    fun selectItemById(id: Long)

    fun createSortArguments(): BottomSheetListDialogArguments<SortBottomSheetCellArgument>

    fun onSortTypeSelected(model: SortTypeModel)

    /** Called when the sort menu is opened. */
    fun bindErrors()

    fun showLoading()

    fun refresh()
}
