/*
 * A list cell that carries a discount card type; count() returns the same layout the discounts
 * delegate binds.
 */
package ru.syrivel.lk.appointments.make.schedule.view.adapter.cells

import ru.avapeter.selfservice.R
import unnamed.CellItem

class ScheduleDiscountCardCell(val cardType: ScheduleDiscountCardType) : CellItem {
    override fun count(): Int = R.layout.cell_schedule_discount_card

    enum class ScheduleDiscountCardType {
        VIEW_TYPE_NA,
        VIEW_TYPE_OTHER_DAY
    }
}
