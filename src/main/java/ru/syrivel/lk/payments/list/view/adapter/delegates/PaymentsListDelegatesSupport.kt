package ru.syrivel.lk.payments.list.view.adapter.delegates

import unnamed.Countable
import unnamed.ItemsAdapter
import unnamed.PaymentsServicesVerticalListCell

/** Shows the given cells in the inner list. */
@Suppress("UNCHECKED_CAST")
internal fun ItemsAdapter.submitList(cells: List<Any>) = setItems(cells as List<Countable>)

/** Opens or closes the whole services list; the next bind shows it. */
internal fun PaymentsServicesVerticalListCell.onExpandClick(expanded: Boolean) {
    this.expanded = expanded
}
