/*
 * Binds a survey section cell by showing the cell's text in the holder's subtitle text view.
 */
package unnamed

import kotlinx.android.synthetic.main.cell_survey_section.*
import ru.avapeter.selfservice.R

class SurveySectionAdapter : BaseViewHolderAdapter<SurveySectionCell>(R.layout.cell_survey_section) {

	override fun onBindCell(cell: SurveySectionCell, holder: CellViewHolder) {
        holder.surveySubtitleTextView.text = cell.text
    }
}
