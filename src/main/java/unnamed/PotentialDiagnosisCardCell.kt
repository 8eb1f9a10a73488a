/*
 * A card cell for one potential diagnosis, with title and image resources, margins and hint/badge
 * flags. Callers reach the private constructor only through the secondary ones.
 */
package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.recommendations.diagnosis.model.PotentialDiagnosis

/**
 * The five-argument constructor passes spaceForTwoIcons as the bottom margin with hint off, and
 * the top margin then comes out as 20 dp. For example, (t, i, d, 8, true) gives top 20, bottom 8,
 * hasHint false, hasBadge true.
 */
data class PotentialDiagnosisCardCell private constructor(
    val titleRes: Int,
    val imageRes: Int,
    val diagnosis: PotentialDiagnosis,
    val marginTopDp: Int,
    val marginBottomDp: Int,

    val hasHint: Boolean,
    val hasBadge: Boolean
) : CellItem {

    // the top margin is always 20dp
    constructor(titleRes: Int, imageRes: Int, diagnosis: PotentialDiagnosis, marginBottomDp: Int, hasHint: Boolean, hasBadge: Boolean) : this(
        titleRes,
        imageRes,
        diagnosis,
        20,
        marginBottomDp,
        hasHint,
        hasBadge
    )

    // a card without hint
    constructor(titleRes: Int, imageRes: Int, potentialDiagnosis: PotentialDiagnosis, spaceForTwoIcons: Int, hasBadge: Boolean) : this(
        titleRes,
        imageRes,
        potentialDiagnosis,
        spaceForTwoIcons,
        false,
        hasBadge
    )

    /**
     * Returns the layout resource id held in layoutRes.
     */
    override fun count(): Int = layoutRes
    val layoutRes = R.layout.cell_potential_diagnosis_card_cell
}
