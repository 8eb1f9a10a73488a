/*
 * Binds each analyses cell into a medical-record card and a name label, and passes card and menu
 * clicks to the constructor callbacks. A RebindPayload in a partial update re-runs the full bind
 * before the base class gets the payloads. When a holder is recycled, the card's menu is hidden.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import kotlinx.android.synthetic.main.cell_analyzes_list.view.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.medical.MedicalRecordView
import unnamed.ViewUtils2.getString

class AnalyzesListAdapter2(val onItemClick: (Int) -> Unit, val onDotsClick: (Int, View) -> Unit) : BaseViewHolderAdapter<AnalyzesListCell>(R.layout.cell_analyzes_list) {

    /** Payload asking for the cell to be bound again. */
    object RebindPayload

    override fun onBindViewHolder(cell: AnalyzesListCell, holder: CellViewHolder, payloads: MutableList<Any>) {
// Each RebindPayload in the list causes one full bind, so duplicates bind again. Payloads of other
// types are ignored here.
for (payload in payloads){
    when(payload){
        is RebindPayload->onBindCell(cell, holder)
    }
}
    	super.onBindViewHolder(cell, holder, payloads)
    }

    override fun onBindCell(cell: AnalyzesListCell, holder: CellViewHolder) {
        with(holder.itemView) {
            analyzesItemCard.bind(
                text = cell.captionText,
                isConfidential = cell.isConfidential,
                isComplete = cell.isCompleted,
                getString(R.string.accessibility_analysis_dots_button),
                isNewItem = cell.isNew,
                cardColor = cell.cardBackgroundColor,
                cardElevation = cell.cardElevationPx,
                    listener = object : MedicalRecordView.MedicalRecordListener {
                        override fun onCardClick() {
                        	// The position is read at click time, not at bind time, so it follows
                        	// any moves made after binding; it can be NO_POSITION (-1) if the
                        	// holder is no longer bound.
                        	onItemClick(holder.adapterPosition)
                        }
                        override fun onMenuClick(view: FrameLayout) {
                            onDotsClick(holder.adapterPosition, view)
                        }
                    })


            	analyzesName.text = cell.name
        }
    }

    override fun onViewRecycled(holder: CellViewHolder) {
    	super.onViewRecycled(holder)
    	// The menu is hidden after the base recycle, so a reused holder starts with it closed.
    	holder.itemView.analyzesItemCard.hideMenu()
    }
}
