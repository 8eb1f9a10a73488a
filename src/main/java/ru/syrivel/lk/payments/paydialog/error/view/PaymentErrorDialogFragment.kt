/*
 * Shows a full-screen payment error dialog with one button that dismisses it, and tells the parent
 * fragment about every dismissal when that parent implements ErrorDismissListener. The listener is
 * picked up in onAttach and dropped in onDetach, so callbacks reach the parent only while this
 * fragment is attached. The looked-up button is cached by id, and the cache is emptied when the
 * view is destroyed.
 */
package ru.syrivel.lk.payments.paydialog.error.view

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatButton

import ru.avapeter.selfservice.R

import ru.syrivel.lk.common.view.fragments.BaseDialogAndroidXFragment

import unnamed.setOnClick

class PaymentErrorDialogFragment : BaseDialogAndroidXFragment() {

    private var dismissListener: ErrorDismissListener? = null
    private val viewCache = mutableMapOf<Int, View>()
    override val layoutResId: Int = R.layout.dialog_payment_error

    interface ErrorDismissListener {
        fun onErrorDismissed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, so it is called here in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The button is looked up in the fragment's root view and cached by id
        val paymentErrorButton = (viewCache[R.id.paymentErrorButton]
            ?: this.view?.findViewById<View>(R.id.paymentErrorButton)?.also { viewCache[R.id.paymentErrorButton] = it }) as AppCompatButton

        paymentErrorButton.setOnClick {
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs for every dismissal, whether from the button or from any other path that
        // closes the dialog.
        dismissListener?.onErrorDismissed()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The as? cast gives null when there is no parent or the parent does not implement the
        // interface, and then no callback is sent.
        dismissListener = parentFragment as? ErrorDismissListener
    }

    override fun onDetach() {
        super.onDetach()
        // The parent reference is cleared so a detached fragment keeps no link to it.
        dismissListener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Emptying the cache here makes a recreated view look up its own button instead of reusing
        // the old one.
        clearCallbacks()
    }

    fun clearCallbacks() {
        viewCache.clear()
    }
}
