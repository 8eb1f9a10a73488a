/*
 * Binds the single-button cell that leads to the telemed room, styling the button from a
 * GoToTelemedButtonState.
 */
package unnamed

import androidx.appcompat.widget.AppCompatButton
import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.common.cells.GoToTelemedButtonState
import unnamed.ViewUtils2.setGone

class GoToTelemedRoomButtonDelegate(val onRoomClick: (String) -> Unit,
) : BaseViewHolderAdapter<NullValue>(R.layout.cell_go_to_telemed_room_button) {

    override fun onBindCell(cell: NullValue, cellViewHolder: CellViewHolder) {
        val button = cellViewHolder.findCachedViewById(R.id.goTelemedRoomButton) as AppCompatButton
        // The state is the fixed ACTIVE value, so each bind takes the first branch: primary text
        // style and background, and the button enabled.
        when (GoToTelemedButtonState.ACTIVE) {
            GoToTelemedButtonState.ACTIVE -> {
                button.setTextAppearance(cellViewHolder.itemView.context, R.style.ButtonPrimary)
                button.setBackgroundResource(R.drawable.bg_button_primary)
                button.isEnabled = true
            }
            // The disabled look pairs the disabled style and background with isEnabled false; any
            // other state hides the button.
            GoToTelemedButtonState.DISABLE -> {
                button.setTextAppearance(cellViewHolder.itemView.context, R.style.ButtonDisabled)
                button.setBackgroundResource(R.drawable.bg_button_disabled)
                button.isEnabled = false
            }
            else -> { button.setGone() }
        }
    }
}
