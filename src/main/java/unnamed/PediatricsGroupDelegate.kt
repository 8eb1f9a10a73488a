/*
 * Binds a pediatrics checkup group cell. It fills a nested list of checkups through a fresh
 * CheckupListAdapter wired to the two click callbacks, then sets the date text, the timeline text
 * and an optional date-range text.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.synthetic.main.cell_pediatrics_group.*

import ru.avapeter.selfservice.R
import unnamed.ViewUtils2.setGone
import unnamed.ViewUtils2.setVisible

class PediatricsGroupDelegate(
    private val onItemClick: (PediatricsCheckupModel) -> Unit,
    private val onSubItemClick: (PediatricsCheckupModel) -> Unit
) : BaseViewHolderAdapter<Countable>(R.layout.cell_pediatrics_group) {

    override fun onBindCell(model: Countable, viewHolder: RecyclerView.ViewHolder) {
        // These casts assume the delegate is registered only for PediatricsCheckupGroupCell models
        // and CellViewHolder holders; any other type throws ClassCastException.
        val item = model as PediatricsCheckupGroupCell
        val holder = viewHolder as CellViewHolder
        val checkupsAdapter = CheckupListAdapter(
            onCheckupClick = onItemClick,
            onCheckupVisitedClick = onSubItemClick
        )

        with(holder) {
            recyclerView.adapter = checkupsAdapter
            // Recycled holders keep decorations from earlier binds, so existing DividerDecoration
            // instances are removed first. The loop walks backwards so that each removal does not
            // shift indices still to visit; without this step, dividers would stack up.
            for (i in recyclerView.itemDecorationCount - 1 downTo 0) {
                if (recyclerView.getItemDecorationAt(i) is DividerDecoration) {
                    recyclerView.removeItemDecorationAt(i)
                }
            }
            recyclerView.addItemDecoration(
                DividerDecoration(
                    containerView.context,
                    checkupsAdapter
                )
            )
            checkupsAdapter.setItems(item.cells)

            pediatricsDataTextView.text = item.suggestedDate
            subheaderTextView.text = item.group.timeline

            // The range line is shown only when there is a range to show
            val sugestedDataRange = item.group.suggestedDateRange
            if (!sugestedDataRange.isNullOrBlank()) {
                pediatricsDataRangeTextView.setVisible()
                pediatricsDataRangeTextView.text = sugestedDataRange
            } else {
                pediatricsDataRangeTextView.setGone()
            }
        }
    }
}
