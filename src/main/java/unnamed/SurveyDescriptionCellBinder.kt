/*
 * Binds survey description cells: it sets the text view's text and, only for non-expandable cells,
 * a background from R.color.white.
 */
package unnamed

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R

class SurveyDescriptionCellBinder : BaseViewHolderAdapter<Countable>(R.layout.cell_survey_description) {

    override fun onBindCell(item: Countable, holder: RecyclerView.ViewHolder) {
        // Both casts throw ClassCastException if another Countable or holder type reaches this
        // binder.
        val questionCell = item as SurveyDescriptionCell
        val viewHolder = holder as CellViewHolder
        (viewHolder.findCachedViewById(R.id.surveyDescriptionCellTextView) as AppCompatTextView).text = questionCell.text
        if (questionCell.expandable.not()) {
            (viewHolder.findCachedViewById(R.id.surveyDescriptionCellTextView) as AppCompatTextView).setBackgroundColor(
                viewHolder.itemView.context.toPixels(R.color.white)
            )
        }
    }

}
