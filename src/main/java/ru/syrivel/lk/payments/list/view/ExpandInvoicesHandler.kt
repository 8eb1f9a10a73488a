/*
 * Marks every VerticalListCell in the payments adapter as expanded and asks the adapter to redraw
 * its position; other items are left alone.
 */
package ru.syrivel.lk.payments.list.view

import unnamed.VerticalListCell

class ExpandInvoicesHandler(
    private val fragment: PaymentsListFragment
) : () -> Unit {

    override fun invoke() {
        fragment.paymentsAdapter.items.mapIndexed { idx, item ->
            (item as? VerticalListCell)?.also {
                fragment.paymentsAdapter.notifyItemChanged(idx)
                it.expanded = true
            }
        }
    }

}
