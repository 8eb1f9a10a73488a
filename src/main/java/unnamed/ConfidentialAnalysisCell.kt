/*
 * Describes a list cell for a confidential analysis result, fixing its icon, title, button text
 * and layout resources.
 */
package unnamed

import ru.avapeter.selfservice.R

class ConfidentialAnalysisCell(
    val fullMedicalInfoModel: MedicalInfoDraft,
    val isConfidential: Boolean
) : Countable {

    val iconRes: Int = R.drawable.ic_zero_data_analyzes

    val titleRes: Int? = R.string.medical_item_is_confidential

    val buttonTextRes: Int? = R.string.analysis_detail_get_confidential_results_button

    /**
     * count returns the layout resource id rather than a number of items.
     */
    override fun count(): Int = layoutRes
    val layoutRes: Int = R.layout.cell_analysis_confidential
}
