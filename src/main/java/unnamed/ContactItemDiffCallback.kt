/*
 * Supplies DiffUtil with the rules for comparing cells of the contacts list: areItemsTheSame pairs
 * an old cell with a new one, areContentsTheSame decides whether a matched pair must be rebound,
 * and getChangePayload is consulted only for matched pairs whose contents differ. Cells of
 * different types never match, so a type change becomes a removal plus an insertion.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import unnamed.Countable as CellItem
import unnamed.LoadingCell2 as LoadingCell
import ru.syrivel.lk.contacts.view.adapter.delegates.ContactDepartmentDelegate

class ContactItemDiffCallback : DiffUtil.ItemCallback<CellItem>() {

  override fun getChangePayload(
    oldItem: CellItem,
    newItem: CellItem
  ): Any? {
    // Item перерисовался, но изменились данные. Применим более дешевую перерисовку
    if (oldItem is DepartmentCell && newItem is DepartmentCell) {
      // A changed department cell gets this marker so its delegate can rebind in place; every
      // other type returns null and is rebound fully.
      return ContactDepartmentDelegate.PayloadMarker
    }

    // Остальные делегаты просто перерисовываем
    return null
  }

  override fun areContentsTheSame(
    oldItem: CellItem,
    newItem: CellItem
  ): Boolean {
    return when {
      oldItem is DepartmentCell && newItem is DepartmentCell -> {
        // Only these four fields count, so a change elsewhere in a department cell is not redrawn.
        oldItem.departmentId == newItem.departmentId &&
            oldItem.name == newItem.name &&
            oldItem.distance == newItem.distance &&
            oldItem.subways == newItem.subways
      }

      oldItem is ContactsTopBlockCell && newItem is ContactsTopBlockCell -> true
      oldItem is SingleHeaderCell && newItem is SingleHeaderCell -> {
        oldItem.viewType == newItem.viewType
      }

      oldItem is LoadingCell && newItem is LoadingCell -> true
      oldItem is ZeroDataItem && newItem is ZeroDataItem -> {
        oldItem == newItem
      }

      oldItem is MapPreviewCell && newItem is MapPreviewCell -> {
        oldItem == newItem
      }

      else -> false
    }
  }

  override fun areItemsTheSame(
    oldItem: CellItem,
    newItem: CellItem
  ): Boolean {
    return when {
      oldItem is DepartmentCell && newItem is DepartmentCell -> {
        // Identity is stableId while content compares departmentId, so a cell keeping its stableId
        // but changing departmentId counts as a content change.
        oldItem.stableId == newItem.stableId
      }

      oldItem is ContactsTopBlockCell && newItem is ContactsTopBlockCell -> true
      oldItem is SingleHeaderCell && newItem is SingleHeaderCell -> true
      oldItem is LoadingCell && newItem is LoadingCell -> true
      oldItem is ZeroDataItem && newItem is ZeroDataItem -> true
      oldItem is MapPreviewCell && newItem is MapPreviewCell -> true
      else -> false
    }
  }
}
