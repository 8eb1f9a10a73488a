package unnamed

import android.widget.CompoundButton
import ru.syrivel.lk.payments.detail.view.adapter.delegate.PaymentsDetailMethodCellDelegate

/** The "new card" method: while it is checked, the box to save the card is shown (and checked). */
class NewCardCheckedListener(
    val delegate: PaymentsDetailMethodCellDelegate,
    val viewHolder: CellViewHolder
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) =
        PaymentsDetailMethodCellDelegate.updateSaveCardCheckBox(viewHolder, isChecked)
}
