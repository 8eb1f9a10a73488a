package unnamed

import ru.syrivel.lk.telemed.room.view.delegates.CommunicationTypeChooseCellDelegate

/**
 * The telemed communication type list (CommunicationTypeChooseFragment): one row per way to connect; a tap reports
 * whether the row uses the camera.
 */
class CommunicationTypeAdapter(onItemClicked: (Boolean) -> Unit) : ItemsAdapter(ItemDiffCallback()) {

    init {
        addDelegate(CommunicationTypeChooseCellDelegate(onItemClicked))
    }

    fun submitList(cells: List<CommunicationTypeChooseCell>) {
        items = cells
    }
}
