package unnamed

import android.widget.ImageView
import android.widget.TextView
import ru.avapeter.selfservice.R

/**
 * Delegate of the operation-care cards (ReferralsOperationCell counts cell_referrals_operation_care_card): the card's
 * picture, title and text, in the order OperationCareFragment builds the cells (drawable, title string, content string).
 */
class EmptyDelegate : BaseViewHolderAdapter<Countable>(R.layout.cell_referrals_operation_care_card) {

    override fun onBindCell(cell: Countable, viewHolder: CellViewHolder) {
        cell as ReferralsOperationCell
        viewHolder.itemView.findViewById<ImageView>(R.id.careCardImageView).setImageResource(cell.operationId)
        viewHolder.itemView.findViewById<TextView>(R.id.careCardTitleTextView).setText(cell.iconRes)
        viewHolder.itemView.findViewById<TextView>(R.id.careCardContentTextView).setText(cell.labelRes)
    }
}
