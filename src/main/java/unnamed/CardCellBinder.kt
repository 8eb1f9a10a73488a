/*
 * Binds a CardCell by calling gone() on the holder's rootCardView; the cell's data is never read.
 */
package unnamed

import androidx.cardview.widget.CardView

import ru.avapeter.selfservice.R

class CardCellBinder protected constructor() : LayoutItem<CardCell, CellViewHolder>(0) {

    override fun bindCell(cell: CardCell, holder: CellViewHolder) {
        holder.itemView.findViewById<CardView>(R.id.rootCardView).gone()
    }
}
