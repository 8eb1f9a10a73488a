/*
 * Adapts two callbacks to the time slots listener: a slot click forwards that slot, an expand
 * click runs slotState.
 */
package unnamed

import ru.syrivel.lk.appointments.make.common.view.slots.TimeSlotsContainerView

class SlotSelectionListener(
    private val slotState: () -> Unit,
    private val onSlotSelected: (TimeSlotData) -> Unit
) : TimeSlotsContainerView.SlotsListener {

    override fun onSlotClick(slot: TimeSlotData) {
        onSlotSelected(slot)
    }

    override fun onExpandClick() {
        slotState()
    }
}
