package ru.syrivel.lk.pediatrics.checkup.list.view.adapter

import unnamed.ItemDiffCallback
import unnamed.ItemsAdapter
import unnamed.LoadingCell
import unnamed.PediatricsCheckupModel
import unnamed.PediatricsGroupDelegate
import unnamed.PediatricsHeaderCell
import unnamed.ZeroDataCell3

/**
 * The children's checkups list: the header, one group per suggested date with its checkups, and the error cell with its
 * reload.
 */
class PediatricsCheckupListAdapter(
    onCheckupClick: (PediatricsCheckupModel) -> Unit,
    onCheckupVisitedClick: (PediatricsCheckupModel) -> Unit,
    onReload: () -> Unit
) : ItemsAdapter(ItemDiffCallback()) {
    init {
        delegatesManager.addDelegate(PediatricsHeaderCell())
        delegatesManager.addDelegate(PediatricsGroupDelegate(onCheckupClick, onCheckupVisitedClick))
        delegatesManager.addDelegate(ZeroDataCell3(onButtonClickListener = onReload))
        delegatesManager.addDelegate(LoadingCell(true))
    }
}
