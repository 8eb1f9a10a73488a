/*
 * Binds the empty-attachments cell by posting a ViewRunnable for the cell's view to run on its
 * next animation frame.
 */
package unnamed

import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R

class NoAttachmentsItem : BaseViewHolderAdapter<Countable>(R.layout.cell_no_attachments) {
    override fun onBindCell(cell: Countable, holder: RecyclerView.ViewHolder) {
        (cell as NoAttachmentsCell)
        val view: View = (holder as CellViewHolder).itemView
        ViewCompat.postOnAnimation(
            view,
            ViewRunnable(view)
        )
    }
}
