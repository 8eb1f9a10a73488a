/*
 * Registers the cell delegates for one of two list layouts, chosen by constructor: a vaccinations
 * list, or the records list with an EHR selector. Both layouts use spacer, next-page progress,
 * zero-data, loading and next-page error cells, and compare items with ItemDiffCallback. They
 * differ in the row delegate, in the selector cell and in the boolean passed to ZeroDataCell3 and
 * LoadingCell.
 */
package unnamed

import ru.syrivel.lk.common.ehrs.selector.EhrSelectorCellDelegate
import ru.syrivel.lk.common.view.adapter.delegates.NextPageErrorCellDelegate
import ru.syrivel.lk.vaccinations.list.view.adapter.VaccinationsListCellDelegate
import android.view.View
// The records list (its only user is the analyses list) shows the analyses rows.
import unnamed.AnalyzesListAdapter2 as RecordsListCellDelegate

class CellAdapter : ItemsAdapter {

    /**
     * Vaccinations list layout without the EHR selector (the search's): builds the zero-data and
     * loading cells with false.
     */
    constructor(
        onBookingButtonClick: () -> Unit,
        onUpdateSourceButtonClick: () -> Unit,
        onCellClick: (Int) -> Unit,
        onCellLongClick: (Int, View) -> Unit
    ) : super(ItemDiffCallback()) {
        delegatesManager.addDelegate(SpacerDelegate())
        delegatesManager.addDelegate(NextPageProgressDelegate())
        delegatesManager.addDelegate(ZeroDataCell3(false, onButtonClickListener = onBookingButtonClick))
        delegatesManager.addDelegate(VaccinationsListCellDelegate(onCellClick) { index, view -> onCellLongClick(index, view) })
        delegatesManager.addDelegate(LoadingCell(false))
        delegatesManager.addDelegate(NextPageErrorCellDelegate(onUpdateSourceButtonClick))
    }

    /**
     * Records list layout with the EHR selector. The two selector callbacks go to that cell,
     * states to the zero-data button and states2 to the next-page error retry. The zero-data and
     * loading cells get true here.
     */
    constructor(
        selectorCallback: () -> Unit,
        states: () -> Unit,
        selectorCallback2: () -> Unit,
        states2: () -> Unit,
        clickCallback: (Int) -> Unit,
        itemCallback: (Int, View) -> Unit
    ) : super(ItemDiffCallback()) {
        delegatesManager.addDelegate(LoadingCell(true))
        delegatesManager.addDelegate(EhrSelectorCellDelegate(selectorCallback, selectorCallback2))
        delegatesManager.addDelegate(SpacerDelegate())
        delegatesManager.addDelegate(NextPageProgressDelegate())
        delegatesManager.addDelegate(ZeroDataCell3(true, onButtonClickListener = states))
        delegatesManager.addDelegate(RecordsListCellDelegate(clickCallback, itemCallback))
        delegatesManager.addDelegate(NextPageErrorCellDelegate(states2))
    }

}
