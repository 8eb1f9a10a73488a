/*
 * Shows a dialog offering to continue with the payment intent held in its arguments or to go back.
 * Continue copies that intent with writeOffBonus forced to 0, keeping cardId or needSave where the
 * variant has them, then passes the copy to the parent fragment's listener and dismisses. Back
 * only dismisses. The listener is bound in onAttach and cleared in onDetach, so no reference to
 * the parent outlives attachment.
 */
package ru.syrivel.lk.payments.detail.view

import android.content.Context
import android.os.Bundle
import androidx.appcompat.widget.AppCompatButton
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.dialogs.base.BaseDialogFragment
import ru.syrivel.lk.payments.controller.PayIntent
import ru.syrivel.lk.payments.detail.arguments.PaymentsBonusErrorDialogArguments
import unnamed.TokenRetriever
import unnamed.setOnClick

class PaymentsBonusErrorDialogFragment : BaseDialogFragment() {

    /**
     * Only the parent fragment is checked for this interface, so an activity implementing it would
     * not receive the rebuilt intent.
     */
    interface PaymentIntentListener {
        fun onIntentSelected(intent: PayIntent)
    }

    /**
     * This lazy value is unsynchronized and is read only inside the click handler. A missing
     * bundle or key therefore throws IllegalArgumentException on the first Continue tap, not when
     * the dialog opens.
     */
    private val argumentsLazy = lazy(LazyThreadSafetyMode.NONE) {
        arguments?.let {
            TokenRetriever.getParcelableArgument(this, "_ARG_KEY", it) as PaymentsBonusErrorDialogArguments?
        } ?: throw IllegalArgumentException(
            PaymentsBonusErrorDialogArguments::class.java.name + " not found in bundle"
        )
    }

    private var listener: PaymentIntentListener? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val dialogView = this.dialogView
        dialogView.findViewById<AppCompatButton>(R.id.bonusErrorContinueButton).setOnClick {
            // Repeat the same payment without bonuses
            val intent: PayIntent = when (argumentsLazy.value.intent) {
                is PayIntent.BankCard -> PayIntent.BankCard(
                    cardId = (argumentsLazy.value.intent as PayIntent.BankCard).cardId,
                    writeOffBonus = 0
                )
                is PayIntent.NewBankCard -> PayIntent.NewBankCard(
                    writeOffBonus = 0,
                    needSave = (argumentsLazy.value.intent as PayIntent.NewBankCard).needSave
                )
                is PayIntent.SberPay -> PayIntent.SberPay(
                    writeOffBonus = 0
                )
                is PayIntent.UnknownCard -> PayIntent.UnknownCard(
                    0,
                    (argumentsLazy.value.intent as PayIntent.UnknownCard).needSave
                )
            }
            // The listener is null when the parent does not implement it, and the tap then only
            // dismisses.
            listener?.onIntentSelected(intent)
            dismiss()
        }
        dialogView.findViewById<AppCompatButton>(R.id.bonusErrorBackButton).setOnClick {
            dismiss()
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = parentFragment as? PaymentIntentListener
    }

    override val layoutRes: Int
        get() = R.layout.dialog_fragment_payment_bonus_error

    override val isCanceledOnTouchOutside: Boolean
        get() = true

    override fun shouldBeCancelable(): Boolean =
        true
}
