/*
 * Sorts deposit models into own and other groups by the isOwn flag and keeps the input order
 * within each group. It then hands each non-empty group, preceded by its header, to buildCellList.
 */
package ru.syrivel.lk.payments.deposit.list.view.adapter

import ru.syrivel.lk.domain.payments.model.deposit.PaymentsDepositModel
import unnamed.Countable
import unnamed.DepositCellItem
import unnamed.OtherDepositsHeaderItem
import unnamed.OwnDepositsHeaderItem
import unnamed.SpaceDividerCell
import unnamed.buildCellList

object DepositListCellsBuilder {

    // Own deposits come first, the rest after a spacer, each group under its own header.
    @JvmStatic
    fun buildCells(depositList: List<PaymentsDepositModel>): List<Countable> {
        return buildCellList {
            val ownCells = ArrayList<DepositCellItem>()
            val otherCells = ArrayList<DepositCellItem>()

            // Each model goes into exactly one of the two lists, since the check is a plain
            // if/else on isOwn.
            for (model in depositList) {
                if (model.isOwn) {
                    ownCells.add(DepositCellItem(model))
                } else {
                    otherCells.add(DepositCellItem(model))
                }
            }

            // An empty group gets neither a header nor cells, so an empty depositList makes no
            // onItemSelected or onItemsChanged calls at all.
            if (ownCells.isNotEmpty()) {
                onItemSelected(OwnDepositsHeaderItem())
                onItemsChanged(ownCells)
            }

            // The 8 spacer is added only when both groups exist. For example, three own deposits
            // and no other deposits give one header and three cells, with no spacer.
            if (ownCells.isNotEmpty() && otherCells.isNotEmpty()) {
                onItemSelected(SpaceDividerCell(8))
            }

            if (otherCells.isNotEmpty()) {
                onItemSelected(OtherDepositsHeaderItem())
                onItemsChanged(otherCells)
            }
        }
    }
}
