package unnamed

import android.view.View
import ru.syrivel.lk.common.ehrs.selector.EhrSelectorCellDelegate
import ru.syrivel.lk.common.view.adapter.delegates.NextPageErrorCellDelegate

class SelectorAdapterDelegates(
    firstAction: (() -> Unit),
    action: (() -> Unit),
    secondAction: (() -> Unit),
    thirdAction: (() -> Unit),
    onIndexChange: ((Int) -> Unit),
    fourthAction: (Int, View) -> Unit
) : ItemsAdapter(SelectorCellPayloadDiffer()) {
    /**
     * Each delegate is registered once; secondAction drives the zero-data cell and thirdAction the
     * next-page error cell.
     */
    init {
        items.add(LoadingCell(true))
        items.add(EhrSelectorCellDelegate(firstAction, action))
        items.add(NextPageProgressDelegate())
        items.add(SpacerDelegate())
        items.add(ZeroDataCell3(true, action = secondAction))
        // The examination list receives onIndexChange and fourthAction, which takes an Int and a
        // View.
        items.add(
            ExaminationsListAdapter(
                onIndexChange,
               fourthAction
            )
        )
        items.add(NextPageErrorCellDelegate(thirdAction))
    }
}
