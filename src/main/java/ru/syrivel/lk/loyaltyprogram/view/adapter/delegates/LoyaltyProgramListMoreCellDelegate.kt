/*
 * Renders the load-more row and calls the supplied loadMore callback whenever the row is tapped.
 */
package ru.syrivel.lk.loyaltyprogram.view.adapter.delegates

import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R
import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.LoadMoreCell
import unnamed.setOnClick

data class LoyaltyProgramListMoreCellDelegate(
    private val loadMore: () -> Unit
) : BaseViewHolderAdapter<Countable>(layoutRes = R.layout.cell_loyalty_program_list_more) {

    override fun onBindCell(cell: Countable, holder: RecyclerView.ViewHolder) {
        // These casts assume this delegate is bound only to a LoadMoreCell in a CellViewHolder;
        // any other cell or holder throws ClassCastException.
        with(cell as LoadMoreCell) {
            with((holder as CellViewHolder).itemView) {
                setOnClick { loadMore() }
            }
        }
    }
}
