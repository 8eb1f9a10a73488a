/*
 * Inflates test-account cells and reports row clicks by index. The click listener is attached once
 * per holder when the holder is created, not on each bind.
 */
package ru.syrivel.lk.auth.accounts.view.adapter

import androidx.core.view.isVisible
import kotlinx.android.synthetic.main.cell_test_account.*
import ru.avapeter.selfservice.R
import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.BaseViewHolderAdapter
import unnamed.StringUtils
import unnamed.TestAccountCell
import unnamed.handleItemClick
import unnamed.setOnClick

class TestAccountsAdapterDelegate(private val onItemClick: (Int) -> Unit) :
    BaseViewHolderAdapter<Countable>(R.layout.cell_test_account) {

    override fun onViewHolderCreated(holder: CellViewHolder) {
        holder.containerView.setOnClick {
            holder.handleItemClick(onItemClick)
        }
    }

    override fun onBindCell(value: Countable, holder: CellViewHolder) {
        // Any Countable other than TestAccountCell makes this cast throw a ClassCastException.
        value as TestAccountCell
        holder.apply {
            nameTextView.text = value.account.name
            noteTextView.text = value.account.email
            phoneTextView.text = value.account.phone
            passwordTextView.text = value.account.password
            // The note view shows the email, and it is hidden when StringUtils.isNotEmpty rejects
            // that email.
            noteTextView.isVisible = StringUtils.isNotEmpty(value.account.email)
        }
    }

}
