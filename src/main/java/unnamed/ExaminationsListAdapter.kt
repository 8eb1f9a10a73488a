/*
 * Binds examination cells into list rows, each a MedicalRecordView card plus a name text. Full
 * binds through onBindCell and ChangePayload rebinds both run bindItem, which installs a fresh
 * listener each time. Clicks send the row position to the two constructor callbacks.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.medical.MedicalRecordView

class ExaminationsListAdapter(
    val onItemClick: (Int) -> Unit,
    val onMenuClick: (Int, View) -> Unit
) : BaseViewHolderAdapter<Countable>(R.layout.cell_examinations_list) {

    /**
     * This is a marker payload: notifying a change with this object makes a partial bind redo
     * bindItem for that row.
     */
    object ChangePayload

    override fun onBindViewHolderWithPayloads(item: Countable, viewHolder: CellViewHolder, payloads: List<Any>) {
        item as ExaminationCell
        viewHolder as CellViewHolder
        // Each ChangePayload in the list triggers its own full bindItem, so two queued ones rebind
        // twice. An empty list or other payloads cause no rebind here before super runs.
        for (payload in payloads) {
            if (payload is ChangePayload) {
                bindItem(item, viewHolder)
            }
        }
        super.onBindViewHolderWithPayloads(item, viewHolder, payloads)
    }

    override fun onViewRecycled(viewHolder: CellViewHolder) {
        viewHolder as CellViewHolder
        super.onViewRecycled(viewHolder)
        // The record menu is hidden when a holder is recycled, as the analyzes' and decisions' lists do: hideMenu also
        // drops the card's click, which the next bind sets again (on attach it left the bound card without its click).
        viewHolder.itemView.findViewById<MedicalRecordView>(R.id.examRecord).hideMenu()
    }

    override fun onBindCell(item: Countable, viewHolder: RecyclerView.ViewHolder) {
        bindItem(item as ExaminationCell, viewHolder as CellViewHolder)
    }

    fun bindItem(cell: ExaminationCell, viewHolder: CellViewHolder) {
        val itemView = viewHolder.itemView
        val record = itemView.findViewById<MedicalRecordView>(R.id.examRecord)
        val dateTime = cell.date
        val isNew = cell.isNew
        val confidential = cell.isConfidential
        val accessibilityDots = itemView.context.getString(R.string.accessibility_examination_dots_button)
        // The listener reads bindingAdapterPosition at click time, not at bind time, so a row that
        // moved without being rebound still reports its current position.
        val listener = object : MedicalRecordView.MedicalRecordListener {
            override fun onCardClick() {
                this@ExaminationsListAdapter.onItemClick.invoke(viewHolder.bindingAdapterPosition)
            }

            override fun onMenuClick(view: FrameLayout) {
                this@ExaminationsListAdapter.onMenuClick.invoke(viewHolder.bindingAdapterPosition, view)
            }
        }

        // The second and third flags always carry opposite values, both derived from the cell's
        // confidentiality.
        record.setup(
            dateTime,
            confidential,
            !confidential,
            accessibilityDots,
            isNew,
            listener = listener
        )
        itemView.findViewById<AppCompatTextView>(R.id.examRecordContentTextView).text = cell.name
    }
}
