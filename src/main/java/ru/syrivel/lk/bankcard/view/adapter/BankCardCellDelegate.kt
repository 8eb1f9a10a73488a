/*
 * Binds one bank-card row in a RecyclerView. It shows the card's label and passes taps on the
 * delete icon to the onDeleteClick callback that the owner supplies.
 */
package ru.syrivel.lk.bankcard.view.adapter

import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.synthetic.main.cell_bank_card.view.*

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.bankcard.model.BankCard

import unnamed.BankCardCell
import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.setOnClick

class BankCardCellDelegate(
    private val onDeleteClick: (BankCard) -> Unit
) : BaseViewHolderAdapter<Countable>(
    layoutRes = R.layout.cell_bank_card
) {

    override fun onBindCell(
        data: Countable,
        holder: RecyclerView.ViewHolder
    ) {
        // Both casts throw ClassCastException if this delegate receives any other Countable or
        // holder type.
        val item = data as BankCardCell
        (holder as CellViewHolder).itemView.apply {
            bankCardNumber.text = item.card.label
            deleteBankCardIcon.setOnClick {
                onDeleteClick.invoke(item.card)
            }
        }
    }
}
