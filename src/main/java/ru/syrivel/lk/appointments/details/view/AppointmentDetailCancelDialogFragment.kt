/*
 * Shows a confirmation dialog for cancelling an appointment and reports button taps to its parent
 * fragment. onAttach picks up the callback target, onActivityCreated fills the title and wires the
 * buttons from the parcelable arguments, and onDetach drops the reference. The move button is
 * enabled only when isCancellable is true; otherwise a hint and a tappable service phone are
 * shown.
 */
package ru.syrivel.lk.appointments.details.view

import android.content.Context
import android.os.Bundle
import kotlin.LazyThreadSafetyMode
import kotlinx.android.synthetic.main.dialog_fragment_appointment_detail_cancel.view.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.details.arguments.AppointmentDetailCancelDialogArguments
import ru.syrivel.lk.common.view.dialogs.base.BaseDialogFragment
import unnamed.ViewUtils2.disable
import unnamed.getParcelableArgument
import unnamed.setGone
import unnamed.setOnClick
import unnamed.setVisible

class AppointmentDetailCancelDialogFragment : BaseDialogFragment() {

    interface CancelDialogCallbacks {
        fun onCancelClicked2()
        fun onPhoneClicked()
        fun onMoveClicked2()
        fun onBackClicked()
    }

    /**
     * Built on first access with no locking, so it assumes single-thread use; it throws
     * IllegalArgumentException if arguments are absent or hold nothing under the key.
     */
    private val dialogArgs: AppointmentDetailCancelDialogArguments by lazy(LazyThreadSafetyMode.NONE) {
        requireNotNull(arguments?.let { getParcelableArgument<AppointmentDetailCancelDialogArguments>(this, "_ARG_KEY", it) }) {
            "${AppointmentDetailCancelDialogArguments::class.java.name} not found in bundle"
        }
    }

    override val layoutRes: Int
        get() = R.layout.dialog_fragment_appointment_detail_cancel

    /**
     * Stays null when the parent does not implement the interface; the safe calls below then just
     * skip the notification.
     */
    private var callbacks: CancelDialogCallbacks? = null

    override fun shouldBeCancelable(): Boolean = true

    override val isCanceledOnTouchOutside: Boolean
        get() = true

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val view = dialogView

        view.titleTextView.text = getString(
            R.string.appointment_detail_cancelling_dialog_title,
            dialogArgs.appointmentDate,
            dialogArgs.doctorFullName
        )
        val isMoveEnabled = dialogArgs.isCancellable

        // The two branches toggle the same three views, so each sets every view's state
        // explicitly.
        if (isMoveEnabled) {
            view.cancelDialogMoveButton.isEnabled = true
            view.hintTextView.setGone()
            view.phoneTextView.setGone()
            view.cancelDialogMoveButton.setOnClick {
                callbacks?.onMoveClicked2()
                dismiss()
            }

        } else {
            view.cancelDialogMoveButton.disable()
            view.hintTextView.setVisible()
            view.phoneTextView.setVisible()
            view.phoneTextView.text = dialogArgs.servicePhone
            // Unlike the other buttons, a phone tap does not dismiss the dialog.
            view.phoneTextView.setOnClick {
                callbacks?.onPhoneClicked()
            }
        }

        view.cancelDialogCancelButton.setOnClick {
            callbacks?.onCancelClicked2()
            dismiss()
        }
        view.cancelDialogBackButton.setOnClick {
            callbacks?.onBackClicked()
            dismiss()
        }
    }

    override fun onDetach() {
        super.onDetach()
        callbacks = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Only the parent fragment is checked, never the hosting activity.
        callbacks = parentFragment as? CancelDialogCallbacks
    }
}
