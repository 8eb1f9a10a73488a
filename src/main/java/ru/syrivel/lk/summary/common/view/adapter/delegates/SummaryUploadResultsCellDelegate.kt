/*
 * Binds the recycler cell that shows how many results were uploaded and lets the user tap it to
 * retry. Both a full bind (onBindCell) and a partial bind carrying ContentChangedPayload go
 * through updateContent, so the caption and click handler are set the same way on either path. The
 * delegate holds no state of its own beyond the onRetry supplier it is given.
 */
package ru.syrivel.lk.summary.common.view.adapter.delegates

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import ru.avapeter.selfservice.R

import unnamed.BaseViewHolderAdapter
import unnamed.Countable
import unnamed.CellViewHolder
import unnamed.ResultSupplier
import unnamed.SummaryUploadResultsCell
import unnamed.getQuantityText
import unnamed.setOnClick

internal class SummaryUploadResultsCellDelegate(
    private val onRetry: ResultSupplier<Unit>
): BaseViewHolderAdapter<Countable>(
    R.layout.cell_summary_uploaded_results
) {
    /**
     * Marker payload: when a payload list contains it, the content is refreshed in place without a
     * full rebind.
     */
    object ContentChangedPayload

    override fun onBindViewHolderWithPayloads(
        item: Countable,
        holder: CellViewHolder,
        payloads: List<Any>
    ) {
        // The item must be a SummaryUploadResultsCell, or this cast throws ClassCastException.
        val cell = item as SummaryUploadResultsCell
        val viewHolder = holder as CellViewHolder
        payloads.forEach { payload ->
            when (payload) {
                is ContentChangedPayload -> updateContent(viewHolder, cell)
            }
        }
        // Base-class payload handling runs only after every ContentChangedPayload has been
        // applied.
        super.onBindViewHolderWithPayloads(cell, viewHolder, payloads)
    }

    override fun onBindCell(
        item: Countable,
        holder: RecyclerView.ViewHolder
    ) {
        val cell = item as SummaryUploadResultsCell
        val viewHolder = holder as CellViewHolder
        updateContent(viewHolder, cell)
    }

    private fun updateContent(viewHolder: CellViewHolder, cell: SummaryUploadResultsCell) {
        // The listener is set again on every update, so a recycled view always calls this
        // delegate's onRetry.
        viewHolder.itemView.setOnClick {
            onRetry.currentValue()
        }

        // A count of 0 shows the upload prompt. Any other count uses the plural resource with the
        // count as both quantity and format argument, so 3 picks the form for 3 and inserts 3.
        viewHolder.itemView.findViewById<AppCompatTextView>(R.id.summaryUploadResultsCaptionTextView).text = when (cell.count) {
            0 -> viewHolder.containerView.context.getString(R.string.summary_uploaded_results_upload)
            else -> viewHolder.containerView.context.getQuantityText(R.plurals.summary_upload_results, cell.count, cell.count)
        }
    }

}
