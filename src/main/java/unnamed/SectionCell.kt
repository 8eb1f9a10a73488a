package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.summary.model.SummarySectionTypeModel

/**
 * A section row of the summary list: its title, optional caption, icon and the section it opens.
 * With hasNewResults the row shows the new-results badge instead of the caption.
 */
data class SectionCell(
    val title: String,
    val caption: String?,
    val iconResId: Int,
    val sectionType: SummarySectionTypeModel,
    val hasNewResults: Boolean
) : DiffableCell {
    override val layoutId: Int get() = R.layout.cell_summary_section

    override val stableId: Any get() = sectionType
}
