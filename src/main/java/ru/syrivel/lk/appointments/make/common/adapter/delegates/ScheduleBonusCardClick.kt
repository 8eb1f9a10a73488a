package ru.syrivel.lk.appointments.make.common.adapter.delegates

import unnamed.ResultSupplier
import unnamed.VoidResult

internal class ScheduleBonusCardClick(private val delegate: ScheduleBonusCardCellDelegate) : ResultSupplier<Any?> {

    /**
     * bonusCardSource is read only for its effect. The value is dropped and VoidResult.INSTANCE is
     * returned.
     */
    override fun currentValue(): Any? {
        delegate.bonusCardSource.currentValue()
        return VoidResult.INSTANCE
    }
}
