/*
 * Confirms an appointment booking with an SMS code. The injected view model acts as the dialog's
 * presenter, and its navigation stream is observed so that Content states reach the parent
 * fragment's listener. That listener is bound in onAttach and cleared in onDetach, so a result
 * that arrives while the dialog is detached is dropped.
 */
package ru.syrivel.lk.appointments.make.confirm.sms.view

import android.content.Context
import android.os.Bundle

import javax.inject.Inject

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.sms.view.BaseSmsCodeDialogFragment
import ru.syrivel.lk.domain.appointments.common.AppointmentDiscountInfo
import ru.syrivel.lk.domain.common.price.BookingPrice

import unnamed.AppointmentConfirmState
import unnamed.AppointmentConfirmViewModel
import unnamed.SmsCodePresenter
import androidx.lifecycle.Observer
import unnamed.missingParentInterfaceError

class ConfirmAppointmentSmsCodeDialogFragment : BaseSmsCodeDialogFragment() {

    // Implemented by the parent fragment to receive the confirmed appointment data.
    interface ConfirmListener {
        fun onAppointmentConfirmed(code: String, text: String, price: BookingPrice?, amount: Long?,
                discounts: List<AppointmentDiscountInfo>)
    }

    /**
     * This is lateinit, so it must be injected before onCreate reads it, or the read throws.
     */
    @Inject
    internal lateinit var viewModel: AppointmentConfirmViewModel

    private val cache = mutableMapOf<String, Any>()

    private var confirmListener: ConfirmListener? = null

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)

        viewModel
                .navigation
                .observe(this, Observer<AppointmentConfirmState> {
                    // Only Content states are forwarded, and all other states are ignored here.
                    when (it) {
                        is AppointmentConfirmState.Content ->
                            confirmListener?.onAppointmentConfirmed(it.code, it.text, it.price, it.amount, it.discounts)
                    }
                })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The parent fragment, not the activity, must implement ConfirmListener, or attaching
        // throws.
        confirmListener = (parentFragment as? ConfirmListener)
                ?: throw missingParentInterfaceError()
    }

    override fun onDetach() {
        super.onDetach()

        confirmListener = null
    }

    override fun onStart() {
        // The analytics listener is set before super.onStart(), so it is in place before the base
        // class runs its start logic.
        viewModel.sessionService.setListener(AnalyticsEventsFactory.createAppointmentConfirmationStepSmsDialog)

        super.onStart()
    }

    override fun clearCache() {
        cache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The cache is emptied each time the view is destroyed.
        clearCache()
    }

    /**
     * The base dialog drives its code entry through the view model itself.
     */
    override val presenter: SmsCodePresenter
        get() = viewModel
}
