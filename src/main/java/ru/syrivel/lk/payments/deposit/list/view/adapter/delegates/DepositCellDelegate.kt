/*
 * Binds a single deposit row: it fills the balance, a localized type name and an optional info
 * line from the model, and wires the card's click to the onClick callback. All values come from
 * DepositCellItem.value, and every view is looked up again on each bind.
 */
package ru.syrivel.lk.payments.deposit.list.view.adapter.delegates

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.payments.model.deposit.PaymentsDepositModel
import ru.syrivel.lk.domain.payments.model.deposit.PaymentsDepositType
import unnamed.CellItem
import unnamed.CellViewHolder
import unnamed.DepositCellItem
import unnamed.BaseViewHolderAdapter
import unnamed.Countable
import unnamed.bindMoneyText
import unnamed.isNotNullOrBlank
import androidx.core.view.isVisible
import unnamed.setMargins
import unnamed.setOnClick

class DepositCellDelegate(
    val onClick: (PaymentsDepositModel) -> Unit
) : BaseViewHolderAdapter<Countable>(R.layout.cell_deposit) {

    override fun onBindCell(cell: Countable, holder: RecyclerView.ViewHolder) {
        // These are unchecked casts. Any cell other than DepositCellItem, or any holder other than
        // CellViewHolder, throws ClassCastException.
        val item = cell as DepositCellItem
        val v = (holder as CellViewHolder).itemView

        val card: CardView = v.findViewById(R.id.depositItemCard)
        // The listener is set again on every bind, so a recycled view reports the model it
        // currently shows.
        card.setOnClick { onClick(item.value) }

        val sum: AppCompatTextView = v.findViewById(R.id.depositItemSum)
        val model = item.value
        sum.bindMoneyText(model.balanceAmount)

        val name: AppCompatTextView = v.findViewById(R.id.depositItemName)
        val context: Context = v.context
        name.text = context.getString(
            when (model.depositType) {
                PaymentsDepositType.GIFT_CERTIFICATE -> R.string.payments_deposit_type_gift
                PaymentsDepositType.PERSONAL_DEPOSIT -> R.string.payments_deposit_type_personal
                PaymentsDepositType.FAMILY_DEPOSIT -> R.string.payments_deposit_type_family
                PaymentsDepositType.STOMATOLOGY -> R.string.payments_deposit_type_stomatology
                PaymentsDepositType.HOSPITALIZATION -> R.string.payments_deposit_type_hospitalization
            }
        )

        val info: AppCompatTextView = v.findViewById(R.id.depositItemInfo)
        val descText = model.infoDepositUsers
        // A null or blank value hides the view, and null also sets the text to empty, so a
        // recycled row never keeps the previous deposit's info.
        info.isVisible = descText.isNotNullOrBlank()
        info.text = descText ?: ""

        v.setMargins(top = 8, bottom = 8)
    }
}
