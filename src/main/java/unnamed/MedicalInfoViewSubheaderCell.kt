/*
 * Holds a subheader's text and filter type, along with full and danger-split cell lists and text
 * rows, as a diffable cell.
 */
package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.medicalinfo.model.MedicalInfoTableFilterType

data class MedicalInfoViewSubheaderCell(
    val text: String,
    val filterType: MedicalInfoTableFilterType?,
    val textResults: List<PlainRowItem>,
    val allCells: List<Countable>,
    val filteredDangerousCells: List<Countable>,
    val filteredNotDangerousCells: List<Countable>
) : DiffableCell {

    /**
     * Keyed by text alone, so two subheaders with the same text share an id.
     */
    override val stableId: String = text
    override val layoutId: Int = R.layout.cell_medical_info_view_subheader
}
