/*
 * Shows a cancelable thank-you dialog whose text depends on a boolean argument, and notifies the
 * parent fragment when it is dismissed. The listener is taken from the parent fragment on attach,
 * cleared on detach and called from onDismiss. As a result, only a parent that implements
 * DismissListener is notified.
 */
package ru.syrivel.lk.common.view.dialogs.thanks

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView

import ru.avapeter.selfservice.R
import ru.syrivel.lk.chat.survey.model.ThanksForAnswerDialogArgument
import ru.syrivel.lk.common.view.dialogs.base.BaseDialogFragment

import unnamed.getParcelableArgument
import unnamed.setOnClick

class ThanksForAnswerDialog : BaseDialogFragment() {
    override fun shouldBeCancelable(): Boolean = true
    override val isCanceledOnTouchOutside: Boolean = true
    override val layoutRes: Int = R.layout.dialog_fragment_thanks_for_answer

    /**
     * Null when the fragment has no arguments, and in that case the dialog still opens.
     */
    val dialogArgument: ThanksForAnswerDialogArgument? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.let { getParcelableArgument<ThanksForAnswerDialogArgument>(this, "_ARG_KEY", it) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialogView.findViewById<AppCompatButton>(R.id.thanksForAnswerDialogCloseButton)
            .setOnClick(::dismiss)

        dialogView.findViewById<AppCompatTextView>(R.id.thanksForAnswerDialogTextView).run {
            // A null argument and a false value both select the chat version of the text.
            text = getString(
                if (dialogArgument?.value == true) R.string.survey_thanks_for_answer_dialog_title
                else R.string.survey_chat_thanks_for_answer_dialog_title
            )
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismissed()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The as? cast leaves the listener null when there is no parent fragment or when the
        // parent does not implement DismissListener.
        dismissListener = parentFragment as? DismissListener
    }

    override fun onDetach() {
        super.onDetach()
        dismissListener = null
    }

    var dismissListener: DismissListener? = null

    interface DismissListener {
        fun onDismissed()
    }
}
