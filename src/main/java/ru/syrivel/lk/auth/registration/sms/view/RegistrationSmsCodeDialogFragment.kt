/*
 * Registration version of the SMS code dialog. It uses an externally assigned view model as the
 * presenter and forwards received tokens and expiry-driven resend requests to a parent fragment
 * implementing SmsCodeCallbacks. It also clears a local value cache when its view is destroyed.
 * Callbacks exist only between onAttach and onDetach, so events outside that window reach no
 * parent.
 */
package ru.syrivel.lk.auth.registration.sms.view

import android.content.Context
import android.view.WindowManager

import renrerel.kotlin.fragment.getWindow2

import ru.syrivel.lk.common.sms.view.BaseSmsCodeDialogFragment

import unnamed.SmsCodePresenter
import unnamed.RegistrationViewModel3
import unnamed.missingParentInterfaceError

class RegistrationSmsCodeDialogFragment : BaseSmsCodeDialogFragment() {
    private val cachedValues = LinkedHashMap<Any, Any>()

    /**
     * Must be assigned before presenter is read, otherwise access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: RegistrationViewModel3

    override val presenter: SmsCodePresenter
        get() = viewModel

    // Set from the parent fragment while attached
    private var callbacks: SmsCodeCallbacks? = null

    /**
     * The dialog closes first and then asks the parent to resend; with no parent attached, only
     * the dismiss happens.
     */
    override fun onSmsCodeExpired() {
        dismiss()
        callbacks?.onResendRequested()
    }

    override fun onTokenReceived(token: String) {
        super.onTokenReceived(token)
        callbacks?.onTokenReceived(token)
    }

    /**
     * Throws when the parent fragment is absent or does not implement SmsCodeCallbacks, so the
     * dialog must be added from such a fragment's child fragment manager.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        getWindow2().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        callbacks =
                parentFragment as? SmsCodeCallbacks ?: throw missingParentInterfaceError()
    }

    /**
     * Dropping the parent reference here keeps callbacks from reaching a fragment the dialog is no
     * longer attached to.
     */
    override fun onDetach() {
        callbacks = null
        super.onDetach()
    }

    override fun clearCache() {
        cachedValues.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    // Must be implemented by the parent fragment
    interface SmsCodeCallbacks {
        fun onTokenReceived(token: String)
        fun onResendRequested()
    }
}
