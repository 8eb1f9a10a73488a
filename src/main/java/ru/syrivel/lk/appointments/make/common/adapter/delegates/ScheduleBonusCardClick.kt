package ru.syrivel.lk.appointments.make.common.adapter.delegates

import unnamed.ResultSupplier

internal class ScheduleBonusCardClick(private val delegate: ScheduleBonusCardCellDelegate) : ResultSupplier<Any?> {

    /**
     * bonusCardSource is called only for its effect. The value is dropped and Unit is
     * returned.
     */
    override fun currentValue(): Any? {
        delegate.bonusCardSource()
        return Unit
    }
}
