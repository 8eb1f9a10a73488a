/*
 * Shows a cancelable confirmation dialog that names a bank card by its label and reports a
 * confirmed deletion to its parent fragment. The card is read lazily from
 * DeleteBankCardDialogArguments in the fragment's arguments. onActivityCreated fills in the title
 * and wires up both buttons. The listener is set in onAttach only when the parent fragment
 * implements DeleteListener, and it is cleared in onDetach.
 */
package ru.syrivel.lk.bankcard.dialogs.delete

import android.content.Context
import android.os.Bundle

import kotlin.LazyThreadSafetyMode

import kotlinx.android.synthetic.main.fragment_dialog_delete_bank_card.view.*

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.dialogs.base.BaseDialogFragment
import ru.syrivel.lk.domain.bankcard.model.BankCard

import unnamed.getParcelableArgument
import unnamed.setOnClick

class DeleteBankCardDialogFragment : BaseDialogFragment() {

    override val layoutRes: Int = R.layout.fragment_dialog_delete_bank_card

    override fun shouldBeCancelable(): Boolean = true

    override val isCanceledOnTouchOutside: Boolean = true

    // Dialog arguments stored in the fragment's bundle under "_ARG_KEY"; missing arguments are an error.
    private val dialogArguments by lazy(LazyThreadSafetyMode.NONE) {
        val bundle = arguments
        val parcelable = if (bundle != null) {
            getParcelableArgument<DeleteBankCardDialogArguments>(this, "_ARG_KEY", bundle)
        } else {
            null
        }
        // Throws IllegalArgumentException with the class name when the bundle is null or the
        // lookup returns null, on the first access of dialogArguments.
        requireNotNull(parcelable) {
            "${DeleteBankCardDialogArguments::class.java.name} not found in bundle"
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialogView.apply {
            deleteBankCardDialogTitle.text = getString(
                R.string.delete_bank_card_dialog_title,
                dialogArguments.card.label
            )
            deleteBankCardDialogCancelButton.setOnClick {
                dismissAllowingStateLoss()
            }
            // Confirm closes the dialog first and then passes the card on. The ?. call skips the
            // callback when no parent implements DeleteListener.
            deleteBankCardDialogConfirmButton.setOnClick {
                dismissAllowingStateLoss()
                listener?.onDeleteConfirmed(dialogArguments.card)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // as? gives null instead of throwing when there is no parent fragment or the parent is not
        // a DeleteListener.
        listener = parentFragment as? DeleteListener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    interface DeleteListener {

        fun onDeleteConfirmed(card: BankCard)
    }

    private var listener: DeleteListener? = null
}
