/*
 * Tells DiffUtil how to compare the department, loading and error cells of a contacts list.
 * Department cells are matched by stableId and count as changed when name, address or distance
 * differs. A changed department cell gets the delegate's payload marker so it can rebind in part.
 * Cells of different kinds never match.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import ru.syrivel.lk.contacts.view.adapter.delegates.ContactDepartmentDelegate
import unnamed.Countable as CellItem
import unnamed.LoadingCell2 as LoadingCell

class ContactDepartmentDiffCallback : DiffUtil.ItemCallback<CellItem>() {

	override fun getChangePayload(oldItem: CellItem, newItem: CellItem): Any? = when {
		oldItem is DepartmentCell && newItem is DepartmentCell -> {
			ContactDepartmentDelegate.PayloadMarker
		}
		else -> null
	}

	override fun areItemsTheSame(oldItem: CellItem, newItem: CellItem): Boolean = when {
		oldItem is DepartmentCell && newItem is DepartmentCell -> {
			oldItem.stableId == newItem.stableId
		}
		oldItem is LoadingCell && newItem is LoadingCell -> {
			true
		}
		oldItem is ErrorCell && newItem is ErrorCell -> {
			true
		}
		else -> {
			false
		}
	}

	override fun areContentsTheSame(oldItem: CellItem, newItem: CellItem): Boolean = when {
		oldItem is DepartmentCell && newItem is DepartmentCell -> {
			(oldItem.name == newItem.name)
					&& (oldItem.address == newItem.address)
					&& (oldItem.distance == newItem.distance)
		}
		oldItem is LoadingCell && newItem is LoadingCell -> {
			true
		}
		oldItem is ErrorCell && newItem is ErrorCell -> {
			// An error cell always keeps its slot but is rebound when it is not equal to the old
			// one.
			oldItem == newItem
		}
		else -> {
			false
		}
	}
}
