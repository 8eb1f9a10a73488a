/*
 * Fills a pediatric checkup row from its model and forwards row taps and checkbox changes to the
 * two constructor callbacks, each receiving the bound model; recycling clears the checkbox
 * listener before the row is reused.
 */
package ru.syrivel.lk.pediatrics.checkup.list.view.adapter.delegates

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R
import ru.syrivel.lk.feedback.view.CustomCheckBox
import unnamed.Countable
import unnamed.CellViewHolder
import unnamed.BaseViewHolderAdapter
import unnamed.PediatricCheckupItemCell
import unnamed.PediatricsCheckupModel
import unnamed.setOnClick

class PediatricCheckupItemCellDelegate(
    private val onCheckupClick: (PediatricsCheckupModel) -> Unit,
    private val onCheckupVisitedClick: (PediatricsCheckupModel) -> Unit
) : BaseViewHolderAdapter<Countable>(R.layout.cell_pediatrics_item) {

    override fun onBindCell(cell: Countable, holder: RecyclerView.ViewHolder) {
        // The cast fails with ClassCastException if another Countable type reaches this delegate;
        // after it, cell is smart-cast, so cell.model can be read.
        cell as PediatricCheckupItemCell
        val itemView = (holder as CellViewHolder).itemView
        itemView.findViewById<AppCompatTextView>(R.id.pediatricsNameTextView).text =
            cell.model.serviceName
        itemView.findViewById<AppCompatTextView>(R.id.pediatricsTypeTextView).text =
            cell.model.serviceType
        itemView.setOnClick {
            onCheckupClick(cell.model)
        }
        itemView.findViewById<CustomCheckBox>(R.id.pediatricsCheckBox).apply {
            // The visited flag is shown through the checkbox's activated state, not a checked
            // state.
            isActivated = cell.model.visited
            setOnChangeActivatedStateListener {
                onCheckupVisitedClick(cell.model)
            }
        }
    }

    override fun onViewRecycled(viewHolder: CellViewHolder) {
        super.onViewRecycled(viewHolder as CellViewHolder)
        viewHolder.itemView.findViewById<CustomCheckBox>(R.id.pediatricsCheckBox).apply {
            // Dropping the listener keeps a reused row from calling back with the previous cell's
            // model.
            activatedStateListener = null
        }
    }
}
