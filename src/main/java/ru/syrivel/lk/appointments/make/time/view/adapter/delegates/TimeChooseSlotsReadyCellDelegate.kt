/*
 * Binds the cell that shows a doctor's ready time slots, along with the clinic location or online
 * label, the price and the discount. Each bind creates a SlotListener for the cell's item and
 * stores it in boundCells under its holder, and onViewRecycled removes that entry, so the map
 * holds only holders that are bound and not yet recycled. A slot tap goes from the slots view
 * through the listener to slotSelectedCallback, together with the cell's schedule, clinic,
 * appointment type and duration.
 */
package ru.syrivel.lk.appointments.make.time.view.adapter.delegates

import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.cell_time_choose_slots_ready.view.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.common.view.slots.TimeSlotsContainerView
import ru.syrivel.lk.domain.departments.model.SubwayModel
import unnamed.BaseViewHolderAdapter
import kotlin.Function2 as BinaryTransform
import unnamed.CellViewHolder
import unnamed.ChildMap
import unnamed.Countable
import unnamed.QuintFunction
import unnamed.TimeSlotData
import unnamed.TimeSlotsReadyCell
import unnamed.clearClick
import unnamed.setOnClick
import unnamed.setVisible
import unnamed.ConsoleLogger.Companion.isNotBlank

internal class TimeChooseSlotsReadyCellDelegate(
    val online: Boolean,
    internal val subwayCallback: BinaryTransform<Long, List<SubwayModel>, Unit>,
    private val slotSelectedCallback: QuintFunction<TimeSlotData, Long, Long, Long, Long, Unit>
) : BaseViewHolderAdapter<Countable>(R.layout.cell_time_choose_slots_ready) {

    /**
     * Holds the latest listener for each holder; binding a holder again replaces its entry.
     */
    private val boundCells = ChildMap<CellViewHolder, SlotListener>()

    override fun onBindCell(item: Countable, holder: RecyclerView.ViewHolder) {
        item as TimeSlotsReadyCell
        holder as CellViewHolder
        val listener = SlotListener(item).also { boundCells[holder] = it }
        holder.itemView.apply {
            doctorTimeSlots.setSlots(item.timeSlots, listener)

            // An online cell shows the online-appointment string. An offline cell shows the clinic
            // name and, on each tap, runs a new SubwayCallbackAction built from this delegate and
            // the item.
            if (online) {
                with(clinicLocationButtonView) {
                    text = this@apply.context.getString(R.string.online_appointment)
                    this@apply.clearClick()
                }
            } else {
                with(clinicLocationButtonView.clinicLocationButtonView) {
                    text = item.clinicName
                    setOnClick { SubwayCallbackAction(this@TimeChooseSlotsReadyCellDelegate, item).currentValue() }
                }
            }

            with(priceTextView) {
                val value = item.price
                // Visibility is set on every bind, so a recycled holder that was hidden for a
                // blank price is shown again when the next price is not blank.
                setVisible(value.isNotBlank())
                text = value
            }

            percentDiscountTextView.setDiscountText(item.discountInfo)
        }
    }

    override fun onViewRecycled(holder: CellViewHolder) {
        holder as CellViewHolder
        super.onViewRecycled(holder)
        boundCells.remove(holder)
    }

    private inner class SlotListener(val cell: TimeSlotsReadyCell) : TimeSlotsContainerView.SlotsListener {
        override fun onSlotClick(slot: TimeSlotData) {
            slotSelectedCallback(slot, cell.scheduleId, cell.clinicId, cell.appointmentTypeId, cell.appointmentDuration)
        }

        /**
         * Expand taps are ignored.
         */
        override fun onExpandClick() {}
    }
}
