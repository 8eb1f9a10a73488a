package unnamed

import ru.syrivel.lk.appointments.make.covid.common.delegates.CovidServiceCellDelegate
import ru.syrivel.lk.common.view.adapter.delegates.NextPageErrorCellDelegate

/**
 * The covid service search's list (SearchCovidAnalysisFragment): the found services, the loading and next-page rows, the zero-data
 * and the next page's error row, whose buttons ask again.
 */
class CovidServiceAdapter(
    onRetry: () -> Unit,
    onServiceClick: (CovidService) -> Unit
) : ItemsAdapter(ItemDiffCallback()), IndexPredicate {

    init {
        delegatesManager.addDelegate(ZeroDataCell3(false, onButtonClickListener = onRetry))
        delegatesManager.addDelegate(CovidServiceCellDelegate(onServiceClick))
        delegatesManager.addDelegate(SpaceDividerCell2())
        delegatesManager.addDelegate(LoadingCell(true))
        delegatesManager.addDelegate(NextPageProgressDelegate())
        delegatesManager.addDelegate(NextPageErrorCellDelegate(onRetry))
        delegatesManager.addDelegate(SpacerDelegate())
    }

    /** Dividers go between service rows only. */
    override fun test(index: Int): Boolean = (getItem(index) as Any?) is CovidServiceCell
}
