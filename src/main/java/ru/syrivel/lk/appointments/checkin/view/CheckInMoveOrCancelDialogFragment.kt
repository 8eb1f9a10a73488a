/*
 * Shows a cancelable dialog that lets the user cancel, move or keep an appointment, reports the
 * choice to the parent fragment and then closes itself. The parent fragment becomes the Listener
 * in onAttach and is cleared in onDetach, so a click with no listener only closes the dialog. The
 * move button is wired up only when the parcelable argument allows moving, and is hidden
 * otherwise. Buttons are set up in onActivityCreated, which is the first place the lazily read
 * argument is used.
 */
package ru.syrivel.lk.appointments.checkin.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import kotlin.LazyThreadSafetyMode

import kotlinx.android.synthetic.main.dialog_fragment_check_in_move_or_cancel.view.*

import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.checkin.view.argument.CheckInMoveOrCancelDialogArgument
import ru.syrivel.lk.common.view.dialogs.base.BaseDialogFragment

import unnamed.getParcelableArgument
import unnamed.setGone
import unnamed.setOnClick

class CheckInMoveOrCancelDialogFragment : BaseDialogFragment() {
    /**
     * Public, but onAttach overwrites it with the parent fragment, and onDetach resets it to null.
     */
    var listener: Listener? = null

    override fun shouldBeCancelable(): Boolean = true
    override val isCanceledOnTouchOutside: Boolean get() = true

    override val layoutRes: Int get() = R.layout.dialog_fragment_check_in_move_or_cancel

    private val argument: CheckInMoveOrCancelDialogArgument by lazy(LazyThreadSafetyMode.NONE) {
        // Read once on first access and without locking. It throws IllegalArgumentException naming
        // the argument class when the bundle is missing or has nothing under "_ARG_KEY".
        requireNotNull(arguments?.let { getParcelableArgument<CheckInMoveOrCancelDialogArgument>("_ARG_KEY", it) }) {
            "${CheckInMoveOrCancelDialogArgument::class.java.name} not found in bundle"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Only delegates, so the base class builds the view from layoutRes.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        with(dialogView) {
            cancelAppointmentButton.setOnClick {
                // The listener is called before dismiss, so the parent gets the choice while the
                // dialog is still attached.
                listener?.onCancelClicked()
                dismiss()
            }

            // When canMove is false the button gets no handler, so onMoveClicked can never fire.
            if (argument.canMove) {
                moveAppointmentButton.setOnClick {
                    listener?.onMoveClicked()
                    dismiss()
                }
            } else {
                moveAppointmentButton.setGone()
            }

            dismissButton.setOnClick {
                listener?.onDismissClicked()
                dismiss()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast gives null, not an exception, when there is no parent fragment or it does
        // not implement Listener.
        listener = parentFragment as? Listener
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the dialog keeps no reference to the parent after detaching.
        listener = null
    }

    interface Listener {
        fun onMoveClicked()
        fun onCancelClicked()
        fun onDismissClicked()
    }
}
