package unnamed

import androidx.annotation.Dimension
import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.manzana.model.LoyaltyProgramResult
import unnamed.ViewUtils2.dpToPx
import unnamed.ViewUtils2.setOnClick

/**
 * The loyalty program banner (LoyaltyProgramCell, cell_loyalty_program) in the settings and payments lists: a tap passes
 * the cell's status to onLoyaltyStatus. The two dp values pad the banner horizontally and vertically.
 */
class LoyaltyBannerCell(
    @Dimension(unit = Dimension.DP) private val horizontalPaddingDp: Int,
    @Dimension(unit = Dimension.DP) private val verticalPaddingDp: Int,
    private val onLoyaltyStatus: (LoyaltyProgramResult.Status) -> Unit
) : BaseViewHolderAdapter<LoyaltyProgramCell>(R.layout.cell_loyalty_program) {

    override fun onViewHolderCreated(holder: CellViewHolder) {
        val view = holder.itemView
        view.setPadding(view.dpToPx(horizontalPaddingDp), view.dpToPx(verticalPaddingDp), view.dpToPx(horizontalPaddingDp), view.dpToPx(verticalPaddingDp))
    }

    override fun onBindCell(cell: LoyaltyProgramCell, viewHolder: CellViewHolder) {
        viewHolder.itemView.setOnClick { onLoyaltyStatus(cell.loyaltyProgram) }
    }
}
