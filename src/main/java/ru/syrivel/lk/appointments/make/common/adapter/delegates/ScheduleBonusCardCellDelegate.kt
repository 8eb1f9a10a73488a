/*
 * Binds the schedule bonus-card cell. When a cell is bound, a click on its bonusCard layout is
 * wired to the bonusCardSource callback that the owner supplies.
 */
package ru.syrivel.lk.appointments.make.common.adapter.delegates

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import ru.avapeter.selfservice.R

import unnamed.BonusCardItem
import unnamed.CellItem
import unnamed.CellViewHolder
import unnamed.BaseViewHolderAdapter
import unnamed.Countable
import unnamed.setOnClick

class ScheduleBonusCardCellDelegate(
    val bonusCardSource: () -> Unit
) : BaseViewHolderAdapter<Countable>(R.layout.cell_schedule_bonus_card) {

    override fun onBindCell(item: Countable, holder: RecyclerView.ViewHolder) {
        // This cast throws ClassCastException unless the item is a BonusCardItem.
        item as BonusCardItem
        val cellHolder = holder as CellViewHolder
        (cellHolder.findCachedViewById(R.id.bonusCard) as ConstraintLayout).setOnClick {
            bonusCardSource()
        }
    }
}
