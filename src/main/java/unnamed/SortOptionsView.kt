package unnamed

import androidx.lifecycle.LiveData
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetListDialogArguments
import ru.syrivel.lk.domain.common.sort.SortTypeModel

/**
 * Screen contract for sort and date choices shown as bottom sheet lists.
 */
interface SortOptionsView {

    fun getSortArguments(): BottomSheetListDialogArguments

    fun getDateArguments(): BottomSheetListDialogArguments

    /**
     * Results are untyped LiveData, so observers must cast the values.
     */
    fun getSortResult(): LiveData<*>

    fun getSelectedSort(): LiveData<*>

    fun setSelectedId(id: Long)

    fun setSortType(sortType: SortTypeModel)

    fun showLoading()

    fun hideLoading()

    fun close()
}
