/*
 * Binds one deposit card in the payments list, showing its balance and its deposit type. The width
 * factor is read once per view holder in onViewHolderCreated and kept in a field, then used on
 * every bind. Binding sizes the card, formats and colours the balance, and picks a label for the
 * type.
 */
package ru.syrivel.lk.payments.list.view.adapter.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.cell_payments_deposit.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.payments.model.deposit.DepositType
import ru.syrivel.lk.domain.payments.model.deposit.PaymentsDepositModel
import unnamed.CellItem
import unnamed.CellViewHolder
import unnamed.DimensionUtils
import unnamed.BaseViewHolderAdapter
import unnamed.Countable
import unnamed.PaymentsDepositItem
import unnamed.flexibleFormat
import unnamed.setOnClick
import unnamed.setWidth

internal class PaymentsDepositsCellDelegate(
    val onDepositClick: ((PaymentsDepositModel) -> Unit)
) : BaseViewHolderAdapter<Countable>(R.layout.cell_payments_deposit) {

    /**
     * Null until onViewHolderCreated runs, so binding before that fails the checkNotNull below
     * with IllegalStateException.
     */
    private var width: Float? = null

    override fun onViewHolderCreated(viewHolder: CellViewHolder) {
        width = DimensionUtils.getCardWidthFactor(viewHolder.containerView.context)
    }

    override fun onBindCell(model: Countable, holder: RecyclerView.ViewHolder) {
        // Casts fail with ClassCastException if this delegate receives any other Countable or
        // holder type.
        val item = model as PaymentsDepositItem
        val viewHolder = holder as CellViewHolder

        val container = viewHolder.cardView
        container.setOnClick {
            // Builds a DepositsCellMoreAction for this delegate and the clicked item on each
            // click.
            DepositsCellMoreAction(this, item).currentValue()
        }
        // A selected card fills the row, the others take a fraction of the screen width
        container.setWidth(if (item.selected) {
            ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            (checkNotNull(width) { "Width factor must be provided!" } * DimensionUtils.getScreenWidth(viewHolder.cardView.context)).toInt()
        })

        val moneyTextView = viewHolder.depositSumTextView
        val money = item.deposit.balanceAmount
        moneyTextView.text = moneyTextView.context.getString(
            R.string.payments_money_pattern, money.flexibleFormat()
        )
        // The colour follows the sign of the balance: only a value below zero uses text_error, and
        // zero uses text_subheader.
        moneyTextView.setTextColor(
            DimensionUtils.toPixels(
                moneyTextView.context,
                if (money < 0) R.color.text_error else R.color.text_subheader
            )
        )

        val typeTextView = viewHolder.depositNameTextView
        val context = viewHolder.containerView.context
        // Because this when is an expression, it must cover every DepositType, so a new type needs
        // its own branch here.
        typeTextView.text = when (item.deposit.depositType) {
            DepositType.PERSONAL_DEPOSIT -> context.getString(R.string.payments_deposit_type_personal)
            DepositType.FAMILY_DEPOSIT -> context.getString(R.string.payments_deposit_type_family)
            DepositType.STOMATOLOGY -> context.getString(R.string.payments_deposit_type_stomatology)
            DepositType.HOSPITALIZATION -> context.getString(R.string.payments_deposit_type_hospitalization)
            DepositType.GIFT_CERTIFICATE -> context.getString(R.string.payments_deposit_type_gift)
        }
    }

}
