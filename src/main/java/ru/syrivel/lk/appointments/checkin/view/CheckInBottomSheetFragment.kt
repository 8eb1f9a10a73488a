/*
 * Shows a bottom sheet that cannot be cancelled and offers three check-in responses for an
 * appointment. On attach it takes the parent fragment as ActionListener if that fragment
 * implements it, and clears it on detach. Each button reports its choice to the listener and then
 * dismisses the sheet.
 */
package ru.syrivel.lk.appointments.checkin.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.checkin.view.argument.CheckInBottomSheetArgument
import ru.syrivel.lk.common.view.bottomsheet.AbsBottomSheetDialogFragment
import unnamed.ConsoleLogger.Companion.fromHtml
import unnamed.getParcelableArgument
import unnamed.getQuantityText
import unnamed.setOnClick

/**
 * Нижняя панель для выбора действия пользователя в записи.
 */
class CheckInBottomSheetFragment : AbsBottomSheetDialogFragment() {

    interface ActionListener {
        fun onArrived()
        fun onNotComing()
        fun onOnMyWay()
    }

    var listener: ActionListener? = null

    /**
     * Read first in onViewCreated. It throws IllegalArgumentException when arguments are absent or
     * lack "_ARG_KEY".
     */
    private val argument: CheckInBottomSheetArgument by lazy(LazyThreadSafetyMode.NONE) {
        requireNotNull(arguments?.let { getParcelableArgument<CheckInBottomSheetArgument>(this, "_ARG_KEY", it) }) {
            "${CheckInBottomSheetArgument::class.java.name} not found in bundle"
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the parent fragment is checked, not the activity. If it does not implement
        // ActionListener, taps just dismiss.
        listener = parentFragment as? ActionListener
    }

    override fun onStart() {
        super.onStart()
        expandBottomSheet()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The user can leave the sheet only by choosing one of the buttons.
        isCancelable = false
        return inflater.inflate(R.layout.fragment_bottom_sheet_dialog_check_in, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A value of 0 shows the done text. A value of 5 picks the plural form for 5 and inserts
        // it, then the string is parsed as HTML for bold.
        requireView().findViewById<AppCompatTextView>(R.id.onMyWayTimeTextView).text = if (argument.value == 0) {
            getString(R.string.appointments_check_in_move_appointment_timer_done)
        } else {
            getString(
                R.string.appointments_check_in_move_appointment_timer_with_time_bold,
                requireContext().getQuantityText(R.plurals.check_in, argument.value, argument.value)
            ).fromHtml()
        }

        requireView().findViewById<AppCompatButton>(R.id.checkInArrivedButton).setOnClick {
            listener?.onArrived()
            dismiss()
        }

        requireView().findViewById<AppCompatButton>(R.id.checkInOnMyWayButton).setOnClick {
            listener?.onOnMyWay()
            dismiss()
        }

        requireView().findViewById<AppCompatButton>(R.id.checkInNotComingButton).setOnClick {
            listener?.onNotComing()
            dismiss()
        }
    }

}
