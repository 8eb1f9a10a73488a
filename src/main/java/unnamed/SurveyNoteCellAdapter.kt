/*
 * Binds survey note cells by showing the note's text in the layout's text view.
 */
package unnamed

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R

class SurveyNoteCellAdapter : BaseViewHolderAdapter<Countable>(R.layout.cell_survey_note) {
    override fun onBindCell(item: Countable, holder: RecyclerView.ViewHolder) {
        // The cast is unchecked, so only TextNoteCell items may reach this adapter.
        val noteItem = item as TextNoteCell
        (holder as CellViewHolder).itemView.findViewById<AppCompatTextView>(R.id.surveyNoteText).text = noteItem.text
    }
}
