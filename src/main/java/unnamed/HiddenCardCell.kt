/*
 * Adapter built with layout id 0 whose binding hides the rootCardView through setGone, so the item
 * shows no card.
 */
package unnamed

import androidx.cardview.widget.CardView
import ru.avapeter.selfservice.R
import unnamed.ViewUtils2.setGone

class HiddenCardCell protected constructor() : BaseViewHolderAdapter<EmptyLayoutCell>(0) {

    override fun onBindCell(cell: EmptyLayoutCell, holder: CellViewHolder) = holder.run {
        itemView.findViewById<CardView>(R.id.rootCardView).setGone()
    }

}
