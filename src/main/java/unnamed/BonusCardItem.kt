/*
 * A list cell item whose count() returns its layout resource id.
 */
package unnamed

import androidx.annotation.LayoutRes
import ru.avapeter.selfservice.R

data class BonusCardItem(
    @LayoutRes val layoutId: Int = R.layout.cell_schedule_bonus_card
) : CellItem {

    override fun count(): Int = layoutId
}
