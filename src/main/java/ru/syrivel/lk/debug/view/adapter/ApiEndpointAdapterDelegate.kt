/*
 * Binds endpoint rows in the debug list: each row shows a description and a radio button labelled
 * with the endpoint name. A row click reports its adapter position through onEndpointSelected.
 * Each code-driven change to the checked state is bracketed by a marker tag that is cleared to
 * null straight after.
 */
package ru.syrivel.lk.debug.view.adapter

import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.cell_api_endpoint.*
import ru.avapeter.selfservice.R

import unnamed.ApiEndpointCell
import unnamed.ApiEndpointCheckedChangeListener
import unnamed.BaseViewHolderAdapter
import unnamed.Cell
import unnamed.CellViewHolder
import unnamed.onClick
import unnamed.withAdapterPosition

class ApiEndpointAdapterDelegate(
    private val onEndpointSelected: (Int) -> Unit
) : BaseViewHolderAdapter<Cell>(R.layout.cell_api_endpoint) {

    override fun bindWithPayloads(
        item: Cell,
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val apiEndpointCell = item as ApiEndpointCell
        val holder = viewHolder as CellViewHolder
        // Only SelectionPayload is acted on, and it refreshes just the radio state and leaves both
        // texts alone; any other payload is ignored.
        payloads.forEach { payload ->
            when (payload) {
                is SelectionPayload -> holder.endpointRadioButton.apply {
                    tag = "VIEW_TAG_IGNORE_CHANGES"
                    isChecked = apiEndpointCell.enabled
                    tag = null
                }
            }
        }
    }

    override fun bindCell(item: Cell, viewHolder: RecyclerView.ViewHolder) {
        val apiEndpointCell = item as ApiEndpointCell
        val holder = viewHolder as CellViewHolder
        holder.urlTextView.text = apiEndpointCell.description
        holder.endpointRadioButton.apply {
            text = apiEndpointCell.name
            // The listener from an earlier bind is still attached during this write, so the write
            // sits between the marker tag and its reset.
            tag = "VIEW_TAG_IGNORE_CHANGES"
            isChecked = apiEndpointCell.enabled
            tag = null
            // A new listener is set on every bind and replaces the one left from the cell this
            // holder showed before.
            setOnCheckedChangeListener(ApiEndpointCheckedChangeListener(this@ApiEndpointAdapterDelegate, holder))
        }

        // Tapping the description checks the radio button, so it reaches the same change listener
        // as a direct tap.
        holder.urlTextView.onClick {
            holder.endpointRadioButton.isChecked = true
        }
    }

    override fun onViewHolderCreated(holder: CellViewHolder) {
        // Wired once per holder; the position is read inside the click lambda when the click
        // happens, not when the holder is created.
        holder.itemView.onClick {
            holder.withAdapterPosition(onEndpointSelected)
        }
    }

    /**
     * Payload sent with an item change to refresh only the checked state.
     */
    object SelectionPayload

    /** Reports the cell at [position] as chosen (the radio button's checked-change listener calls it). */
    fun select(position: Int) = onEndpointSelected(position)
}
