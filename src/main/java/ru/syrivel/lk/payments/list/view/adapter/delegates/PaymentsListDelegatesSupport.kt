package ru.syrivel.lk.payments.list.view.adapter.delegates

import unnamed.Countable
import unnamed.ItemsAdapter
import unnamed.PaymentsServicesVerticalListCell
import unnamed.PaymentsServiceCell
import unnamed.PaymentsServicesCell
import ru.syrivel.lk.domain.payments.model.deposit.PaymentsDepositModel

/** Shows the given cells in the inner list. */
@Suppress("UNCHECKED_CAST")
internal fun ItemsAdapter.submitList(cells: List<Any>) = setItems(cells as List<Countable>)

/** Shows the given cells in the services' inner list (the expand action's name for it). */
internal fun ItemsAdapter.setItems(cells: List<Any>) = submitList(cells)

/** The services cell's bottom row, which the expanded list keeps. */
internal val PaymentsServicesVerticalListCell.weight get() = onItemClick

/** The services' inner list, which the expand action fills. */
internal val PaymentsServicesVerticalListCellDelegate.onExpand get() = servicesAdapter

/** The services cell's question click. */
internal val PaymentsServicesVerticalListCellDelegate.onCollapse get() = onQuestionClick

/** The services list, all of it when expanded. */
internal fun PaymentsServicesVerticalListCellDelegate.Companion.expandServices(
    list: List<PaymentsServiceCell>, bottomCell: PaymentsServicesCell, expanded: Boolean
) = buildItems(list, bottomCell, expanded)

/** The last operations cell's "all operations" click. */
internal val PaymentsLastOperationsVerticalListCellDelegate.action get() = onAllOperationsClick

/** The last operations' tap on an operation, with its bonus. */
internal val PaymentsLastOperationsVerticalListCellDelegate.onBonusClick get() = onOperationClick

/** A deposit card's tap. */
internal fun PaymentsDepositsCellDelegate.onMoreClick(deposit: PaymentsDepositModel) = onDepositClick(deposit)
