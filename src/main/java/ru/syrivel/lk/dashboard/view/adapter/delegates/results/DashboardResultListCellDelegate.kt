/*
 * Binds a result card cell. On view holder creation, it looks up the CardView with id cardView and
 * sets a click listener on it. On each bind, it casts the cell and holder and clears the date and
 * name text views.
 */
package ru.syrivel.lk.dashboard.view.adapter.delegates.results

import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R
import unnamed.CellItem
import unnamed.CellViewHolder
import unnamed.BaseViewHolderAdapter
import unnamed.Countable
import unnamed.SummaryResultCardCell
import unnamed.setOnClick

internal class DashboardResultListCellDelegate protected constructor() : BaseViewHolderAdapter<Countable>(0) {
    override fun onViewHolderCreated(viewHolder: CellViewHolder) {
        val cardView = viewHolder.containerView.findViewById<CardView>(R.id.cardView)
        cardView.setOnClick {
            viewHolder.absoluteAdapterPosition
            // No click handler is attached to this cell.
        }
    }

    override fun onBindCell(cell: Countable, viewHolder: RecyclerView.ViewHolder) {
        // Throws ClassCastException if the adapter routes any Countable other than
        // SummaryResultCardCell here.
        cell as SummaryResultCardCell
        viewHolder as CellViewHolder

        with(viewHolder.containerView) {
            findViewById<AppCompatTextView>(R.id.dateTextView).text = null
            findViewById<AppCompatTextView>(R.id.resultNameTextView).text = null
        }
    }
}
