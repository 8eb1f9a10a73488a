/*
 * Shows a cancelable dialog with an appointment type's modal content: its title, its description
 * and its button text. The description is passed to SpannableHelper.spanFirstMatch along with a
 * bold span and a pattern string resource. The type comes lazily from the fragment arguments.
 * Pressing the button sends that type to the parent fragment, if the parent implements the nested
 * listener, and then dismisses. The listener is set in onAttach and cleared in onDetach, so it is
 * only held while the dialog is attached.
 */
package ru.syrivel.lk.appointments.make.appointmentType.choose.view

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.StyleSpan
import kotlinx.android.synthetic.main.fragment_dialog_choose_appointment_type_info_model.view.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.appointmentType.choose.view.args.ChooseAppointmentTypeInfoModalArguments
import ru.syrivel.lk.common.view.dialogs.base.BaseDialogFragment
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentTypeMetadata
import unnamed.SpannableHelper
import unnamed.getParcelableArgument
import unnamed.setOnClick

internal class ChooseAppointmentTypeInfoModal : BaseDialogFragment() {

    override val layoutRes: Int = R.layout.fragment_dialog_choose_appointment_type_info_model
    override fun shouldBeCancelable(): Boolean = true
    override val isCanceledOnTouchOutside: Boolean = true

    /**
     * The lazy value is unsynchronized, so read it only from the main thread. It throws
     * IllegalArgumentException naming the arguments class when the bundle is absent or has no
     * entry under "_ARG_KEY".
     */
    private val args: ChooseAppointmentTypeInfoModalArguments by lazy(LazyThreadSafetyMode.NONE) {
        requireNotNull(arguments?.let { getParcelableArgument<ChooseAppointmentTypeInfoModalArguments>(this, "_ARG_KEY", it) }) {
            "${ChooseAppointmentTypeInfoModalArguments::class.java.name} not found in bundle"
        }
    }
    private var listener: AppointmentTypeSelectionListener? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The type must carry modal metadata; otherwise requireNotNull throws while the dialog is
        // being built, so open this dialog only for types whose modal is set.
        val modal = requireNotNull(args.appointmentType.modal)
        val view = requireView()

        view.appointmentInfoModalTitle.text = modal.title

        val styleSpan = StyleSpan(Typeface.BOLD)
        val spannablePattern = getString(R.string.phone_number_pattern)
        view.appointmentInfoModalDescription.text = SpannableHelper.spanFirstMatch(
            modal.description,
            styleSpan,
            spannablePattern
        )

        view.appointmentInfoModalDoneButton.apply {
            text = modal.buttonText
            setOnClick {
                // When no listener is attached, the click just dismisses the dialog without
                // reporting a selection.
                listener?.onAppointmentTypeSelected(args.appointmentType)
                dismiss()
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the parent fragment is checked, not the hosting activity; a parent that lacks the
        // interface leaves the listener null.
        listener = parentFragment as? AppointmentTypeSelectionListener
    }

    interface AppointmentTypeSelectionListener {
        fun onAppointmentTypeSelected(appointmentType: AppointmentTypeMetadata)
    }

}
