/*
 * Binds the header row of the loyalty program's last-operations list, wiring its help button to
 * the constructor's callback.
 */
package unnamed

import androidx.appcompat.widget.AppCompatImageButton
import ru.avapeter.selfservice.R
import unnamed.ViewUtils2.setOnClick

/**
 * Заголовок списка последних операций программы лояльности с кнопкой помощи.
 * */
data class LoyaltyProgramLastOperationsHeader(
    @JvmField val onHelpButtonClick: () -> Unit
) : BaseViewHolderAdapter<LoyaltyHeaderItem>(LoyaltyHeaderItem.layoutRes) {

    override fun onBindCell(item: LoyaltyHeaderItem, viewHolder: CellViewHolder) {
        // The button is looked up on every bind, so each bound view gets the callback.
        val helpButton: AppCompatImageButton = viewHolder.itemView.findViewById(R.id.loyaltyProgramOperationsHelpButton)
        helpButton.setOnClick(onHelpButtonClick)
    }

}
