package unnamed

import kotlinx.android.synthetic.main.cell_survey_section.*
import ru.avapeter.selfservice.R

class SurveySectionAdapter : LayoutItem<SurveySectionCell, CellViewHolder>(R.layout.cell_survey_section) {

	override fun onBindViewHolder(cell: SurveySectionCell, holder: CellViewHolder) {
        // Only the subtitle text is bound, so this cell has no click handling.
        holder.surveySubtitleTextView.text = cell.text
    }
}
