package unnamed

import ru.syrivel.lk.appointments.preparation.adapter.delegates.AppointmentDetailFeaturesDelegate
import ru.syrivel.lk.common.view.action.IconActionButtonCellDelegate

class AppointmentDelegatesAdapter(
    val onSelect: (doctor: ViewState) -> Unit
) : ItemsAdapter(ItemDiffCallback()) {

    /**
     * Only the icon action button cell receives the onSelect callback for taps.
     */
    init {
        addDelegate(AppointmentDetailFeaturesDelegate())
        addDelegate(SpaceDividerCell2())
        addDelegate(PreparationItemDelegate())
        addDelegate(IconActionButtonCellDelegate(onSelect))
    }
}
