package unnamed

import android.view.View
import ru.syrivel.lk.common.ehrs.selector.EhrSelectorCellDelegate
import ru.syrivel.lk.common.view.adapter.delegates.NextPageErrorCellDelegate

class SelectorAdapterDelegates(
    ehrInfoClickHandler: (() -> Unit),
    selectEhrClickHandler: (() -> Unit),
    zeroDataRefreshClickHandler: (() -> Unit),
    nextPageErrorClickHandler: (() -> Unit),
    itemClickHandler: ((Int) -> Unit),
    shareClickHandler: (Int, View) -> Unit
) : ItemsAdapter(SelectorCellPayloadDiffer()) {
    /**
     * Each delegate is registered once; zeroDataRefreshClickHandler drives the zero-data cell and
     * nextPageErrorClickHandler the next-page error cell.
     */
    init {
        addDelegate(LoadingCell(true))
        addDelegate(EhrSelectorCellDelegate(ehrInfoClickHandler, selectEhrClickHandler))
        addDelegate(NextPageProgressDelegate())
        addDelegate(SpacerDelegate())
        addDelegate(ZeroDataCell3(true, onButtonClickListener = zeroDataRefreshClickHandler))
        // The examination list receives itemClickHandler and shareClickHandler, which takes an Int
        // and a View.
        addDelegate(
            ExaminationsListAdapter(
                itemClickHandler,
               shareClickHandler
            )
        )
        addDelegate(NextPageErrorCellDelegate(nextPageErrorClickHandler))
    }
}
