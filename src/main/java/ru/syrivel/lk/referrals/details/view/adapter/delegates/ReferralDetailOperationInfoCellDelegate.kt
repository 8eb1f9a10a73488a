/*
 * Binds a referral operation info cell: it wires four tappable blocks to callbacks that receive
 * the cell's referral model, and fills an info text view. The model's bioType is compared with
 * localized operation title strings. A matching title selects a description string and a count of
 * leading characters to show in bold. An unmatched title hides the view. The delegate's layout
 * comes from the base adapter, and each bind reads only the given cell and holder.
 */
package ru.syrivel.lk.referrals.details.view.adapter.delegates

import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import renrerel.kotlin.text.movementmethods.SpannableStringParcelable

import kotlinx.android.synthetic.main.cell_referral_operation_info.*

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.referrals.detail.model.ReferralDetailModel

import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.ReferralOperationInfoCell
import unnamed.setOnClick

/**
 * Each constructor callback receives the ReferralDetailModel of the cell whose block was tapped.
 */
class ReferralDetailOperationInfoCellDelegate(
    internal val whyDoBlockAction: ((ReferralDetailModel) -> Unit),
    internal val costBlockAction: ((ReferralDetailModel) -> Unit),
    internal val chooseDoctorBlockAction: ((ReferralDetailModel) -> Unit),
    internal val careBlockAction: ((ReferralDetailModel) -> Unit)
) : BaseViewHolderAdapter<Countable>(R.layout.cell_referral_operation_info) {

    /**
     * The base adapter calls this for each bound position. The cell and holder must be the
     * concrete types cast below.
     */
    override fun onBindCell(cell: Countable, holder: RecyclerView.ViewHolder) {
        // If the cell is any other Countable, this smart cast throws a ClassCastException.
        cell as ReferralOperationInfoCell
        // The cast enables the synthetic view properties used below, such as whyDoBlock and
        // careBlock, on the holder.
        holder as CellViewHolder
        // Each lambda reads cell.model from the cell captured during this bind, so a tap reports
        // the model last bound to this holder.
        holder.whyDoBlock.setOnClick {
            whyDoBlockAction.invoke(cell.model)
        }
        holder.costBlock.setOnClick {
            costBlockAction.invoke(cell.model)
        }
        holder.chooseDoctorBlock.setOnClick {
            chooseDoctorBlockAction.invoke(cell.model)
        }
        holder.careBlock.setOnClick {
            careBlockAction.invoke(cell.model)
        }
        holder.referralOperationInfoTextView.apply {
            // Captures the TextView's own context for the string lookups below.
            val context = context
            // A null bioType becomes an empty string, so it falls through to the else branches.
            val bioType = cell.model.bioType.orEmpty()
            // Matching is by exact text against resources in the current locale. The first equal
            // branch wins, so two identical titles would resolve to the earlier one.
            val info = when (bioType) {
                context.getString(R.string.referrals_operation_title_maxillary_sinusectomy) -> context.getString(R.string.referrals_operation_info_maxillary_sinusectomy)
                context.getString(R.string.referrals_operation_title_adenotomy) -> context.getString(R.string.referrals_operation_info_adenotomy)
                context.getString(R.string.referrals_operation_title_tonsillectomy) -> context.getString(R.string.referrals_operation_info_tonsillectomy)
                context.getString(R.string.referrals_operation_title_complex_surgical_correction) -> context.getString(R.string.referrals_operation_info_complex_surgical_correction)
                context.getString(R.string.referrals_operation_title_ultrasonic_disintegration) -> context.getString(R.string.referrals_operation_info_ultrasonic_disintegration)
                context.getString(R.string.referrals_operation_title_blepharoplasty) -> context.getString(R.string.referrals_operation_info_blepharoplasty)
                context.getString(R.string.referrals_operation_title_septoplasty) -> context.getString(R.string.referrals_operation_info_septoplasty)
                context.getString(R.string.referrals_operation_title_chalazion_removal) -> context.getString(R.string.referrals_operation_info_chalazion_removal)
                context.getString(R.string.referrals_operation_title_cataract_treatment) -> context.getString(R.string.referrals_operation_info_cataract_treatment)
                context.getString(R.string.referrals_operation_title_hysteroresectoscopy) -> context.getString(R.string.referrals_operation_info_hysteroresectoscopy)
                context.getString(R.string.referrals_operation_title_hysteroscopy) -> context.getString(R.string.referrals_operation_info_hysteroscopy)
                context.getString(R.string.referrals_operation_title_cervix_diathermoexcision) -> context.getString(R.string.referrals_operation_info_cervix_diathermoexcision)
                context.getString(R.string.referrals_operation_title_myomectomy_laparoscopic) -> context.getString(R.string.referrals_operation_info_myomectomy_laparoscopic)
                context.getString(R.string.referrals_operation_title_endometriosis_treatment) -> context.getString(R.string.referrals_operation_info_endometriosis_treatment)
                context.getString(R.string.referrals_operation_title_hemorrhoidectomy) -> context.getString(R.string.referrals_operation_info_hemorrhoidectomy)
                context.getString(R.string.referrals_operation_title_anal_fissure_excision) -> context.getString(R.string.referrals_operation_info_anal_fissure_excision)
                context.getString(R.string.referrals_operation_title_fistula_excision) -> context.getString(R.string.referrals_operation_info_fistula_excision)
                context.getString(R.string.referrals_operation_title_inguinal_hernia_repair_laparoscopic) -> context.getString(R.string.referrals_operation_info_inguinal_hernia_repair_laparoscopic)
                context.getString(R.string.referrals_operation_title_inguinal_hernia_repair_liechtenstein) -> context.getString(R.string.referrals_operation_info_inguinal_hernia_repair_liechtenstein)
                context.getString(R.string.referrals_operation_title_umbilical_hernia_repair_laparoscopic) -> context.getString(R.string.referrals_operation_info_umbilical_hernia_repair_laparoscopic)
                context.getString(R.string.referrals_operation_title_cholecystectomy_laparoscopic) -> context.getString(R.string.referrals_operation_info_cholecystectomy_laparoscopic)
                else -> null
            }
            // Number of leading characters of the info text shown in bold
            val boldEndIndex = when (bioType) {
                // The result is an exclusive end offset into info, counted from 0. It must not
                // exceed the info text's length, or setSpan throws IndexOutOfBoundsException.
                context.getString(R.string.referrals_operation_title_septoplasty) -> 13
                context.getString(R.string.referrals_operation_title_complex_surgical_correction) -> 76
                context.getString(R.string.referrals_operation_title_cataract_treatment) -> 24
                context.getString(R.string.referrals_operation_title_chalazion_removal) -> 8
                // An end of 0 gives an empty span range, so no characters are bold.
                context.getString(R.string.referrals_operation_title_endometriosis_treatment) -> 0
                context.getString(R.string.referrals_operation_title_fistula_excision) -> 28
                context.getString(R.string.referrals_operation_title_inguinal_hernia_repair_laparoscopic) -> 42
                // These two titles share one branch and both get no bold text.
                context.getString(R.string.referrals_operation_title_inguinal_hernia_repair_liechtenstein),
                context.getString(R.string.referrals_operation_title_umbilical_hernia_repair_laparoscopic) -> 0
                // Any other title bolds as many characters as the title has. For a 10-character
                // title, info characters 0 to 9 are bold.
                context.getString(R.string.referrals_operation_title_cholecystectomy_laparoscopic) -> 15
                else -> bioType.length
            }
            // The holder is recycled, so a view hidden by an earlier bind must be shown again
            // before new text is set.
            visibility = View.VISIBLE
            // info is null only when bioType matched no title in the first when.
            text = if (info != null) {
                SpannableStringParcelable(info).apply {
                    // With SPAN_INCLUSIVE_INCLUSIVE, text later inserted at either edge of the
                    // bold range also becomes bold.
                    setSpan(
                        StyleSpan(android.graphics.Typeface.BOLD),
                        0,
                        boldEndIndex,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
            } else {
                // An unknown bioType hides the whole text view instead of showing an empty block.
                visibility = View.GONE
                // This exits the apply block, so the assignment to text never runs, and the view
                // keeps its previous text while it is hidden.
                return@apply
            }
        }
    }
}
