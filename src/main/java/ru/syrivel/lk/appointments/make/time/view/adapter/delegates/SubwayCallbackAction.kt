/*
 * Supplies its value by calling the delegate's subwayCallback with the slot's clinicId and subways
 * each time currentValue is read.
 */
package ru.syrivel.lk.appointments.make.time.view.adapter.delegates

import unnamed.ResultSupplier
import unnamed.TimeSlotsReadyCell

internal class SubwayCallbackAction(
        private val delegate: TimeChooseSlotsReadyCellDelegate,
        private val slot: TimeSlotsReadyCell
) : ResultSupplier<Any> {

    override fun currentValue(): Any
            = delegate.subwayCallback(slot.clinicId, slot.subways)
}
