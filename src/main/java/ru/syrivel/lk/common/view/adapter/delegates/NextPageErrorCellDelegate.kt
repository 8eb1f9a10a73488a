/*
 * Binds the row shown for a next-page error: it displays the cell's error message and sends retry
 * button taps to the callback given at construction.
 */
package ru.syrivel.lk.common.view.adapter.delegates

import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R
import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.NextPageErrorItem
import unnamed.setOnClick

class NextPageErrorCellDelegate(
    private val onRetryButtonClick: () -> Unit
) : BaseViewHolderAdapter<Countable>(R.layout.cell_next_page_error) {
    /**
     * Casting to NextPageErrorItem smart-casts cell for the text and listener below; any other
     * cell type throws ClassCastException.
     */
    override fun onBindCell(cell: Countable, holder: RecyclerView.ViewHolder) {
        (cell as NextPageErrorItem) to (holder as CellViewHolder)
        (holder.findCachedViewById(R.id.errorTextView) as TextView).text = cell.errorMessage
        val button = holder.findCachedViewById(R.id.retryButton) as AppCompatButton
        button.setOnClick {
            onRetryButtonClick.invoke()
        }
    }
}
