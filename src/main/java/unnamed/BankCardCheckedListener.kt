package unnamed

import android.widget.CompoundButton
import ru.syrivel.lk.payments.detail.view.adapter.delegate.PaymentsDetailMethodCellDelegate

/** The card method when the card may be saved: while it is checked, the box to save it is shown. */
class BankCardCheckedListener(
    val delegate: PaymentsDetailMethodCellDelegate,
    val viewHolder: CellViewHolder
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) =
        PaymentsDetailMethodCellDelegate.updateSaveCardCheckBox(viewHolder, isChecked)
}
