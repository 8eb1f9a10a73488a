/*
 * Builds the list adapter for appointment detail screens by registering four cell delegates, with
 * ItemDiffCallback computing item differences. Clicks on icon action buttons reach the onSelect
 * callback.
 */
package unnamed

import ru.syrivel.lk.appointments.preparation.adapter.PreparationActionClick
import ru.syrivel.lk.appointments.preparation.adapter.delegates.AppointmentDetailFeaturesDelegate
import ru.syrivel.lk.common.view.action.IconActionButtonCellDelegate

class AppointmentDelegatesAdapter(
    val onSelect: (click: PreparationActionClick) -> Unit
) : ItemsAdapter(ItemDiffCallback()) {

    init {
        addDelegate(AppointmentDetailFeaturesDelegate())
        addDelegate(SpaceDividerCell2())
        addDelegate(SpaceCell())
        addDelegate(IconActionButtonCellDelegate(object : IconActionButtonCellClickCallback<PreparationActionClick> {
            // The result is cast to PreparationActionClick, so a result of any other type throws
            // ClassCastException.
            override fun onResult(result: ErrorBodyConverter2) = onSelect(result as PreparationActionClick)
        }))
    }
}
