package unnamed

import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.widget.ScreenLoadingView

/**
 * Binds the next-page progress cell by setting its nextPageLoader view's animViewSize to 48 on
 * every bind.
 */
class NextPageProgressDelegate : BaseViewHolderAdapter<Countable>(R.layout.cell_next_page_progress) {

    override fun onBindCell(cell: Countable, holder: RecyclerView.ViewHolder) {
        // A holder that is not a CellViewHolder makes this cast throw.
        val cellHolder = holder as CellViewHolder
        val loadingView: ScreenLoadingView = cellHolder.itemView.findViewById(R.id.nextPageLoader)
        loadingView.animViewSize = 48
    }

}
