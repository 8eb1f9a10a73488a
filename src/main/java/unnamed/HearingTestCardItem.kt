/*
 * Binds the hearing-test dashboard cell by attaching the onClick callback given at construction to
 * the cell's hearingTest layout.
 */
package unnamed

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R
import unnamed.ViewUtils2.setOnClick

class HearingTestCardItem(
        private val onClick: () -> Unit
): BaseViewHolderAdapter<Countable>(R.layout.cell_dashboard_hearing_test_card) {

    override fun onBindCell(item: Countable, holder: RecyclerView.ViewHolder) {
        // Both casts throw ClassCastException if this binder is handed another item or holder
        // type.
        val cell = item as HearingTestCard
        val viewHolder = holder as CellViewHolder


        val hearingTestRoot = viewHolder.itemView.findViewById<ConstraintLayout>(R.id.hearingTest)
        hearingTestRoot.setOnClick(onClick)
    }
}
