package unnamed

import ru.syrivel.lk.appointments.make.common.view.slots.TimeSlotsContainerView

class SlotSelectionListener(
    private val slotState: ResultSupplier<Unit>,
    private val onSlotSelected: ValueFunction<TimeSlotData, Unit>
) : TimeSlotsContainerView.SlotsListener {

    override fun onSlotClicked(slot: TimeSlotData) {
        onSlotSelected(slot)
    }

    override fun onExpandClick() {
        // An expand click only reads the supplier's current value and discards the result.
        slotState.currentValue()
    }
}
