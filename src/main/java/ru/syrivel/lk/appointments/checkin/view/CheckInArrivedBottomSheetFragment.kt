/*
 * Shows a non-cancelable bottom sheet for an arrived check-in, filled from a parcelable argument
 * stored in the fragment's bundle. It shows a queue/timer text and the cabinet number, and it
 * shows an entrance link only when a room value is present. The listener is taken from the parent
 * fragment on attach and cleared on detach. Pressing OK sends the cabinet and queue number to that
 * listener and then closes the sheet. The argument is resolved lazily on first use, so it must be
 * in the arguments before the view is created.
 */
package ru.syrivel.lk.appointments.checkin.view

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import renrerel.kotlin.fragment.openUrl

import kotlin.LazyThreadSafetyMode

import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.checkin.view.argument.CheckInArrivedBottomSheetArgument
import ru.syrivel.lk.common.view.bottomsheet.AbsBottomSheetDialogFragment

import unnamed.CheckInEvent
import unnamed.getParcelableArgument
import unnamed.getQuantityText
import unnamed.setGone
import unnamed.setOnClick
import unnamed.setVisible

class CheckInArrivedBottomSheetFragment : AbsBottomSheetDialogFragment() {

    interface ArrivedListener {
        fun onConfirm(status: CheckInEvent.ScheduledStatus)
    }

    // Argument is stored in the fragment arguments under "_ARG_KEY"
    private val argument: CheckInArrivedBottomSheetArgument by lazy(
        LazyThreadSafetyMode.NONE
    ) {
        val bundle = arguments
        val parcelable: Parcelable? = if (bundle != null) {
            getParcelableArgument(this, "_ARG_KEY", bundle)
        } else {
            null
        }
        // Throws IllegalArgumentException naming the argument class if there is no bundle or
        // nothing is stored under the key. The cast on the next line throws if the stored object
        // has another type.
        requireNotNull(parcelable) { CheckInArrivedBottomSheetArgument::class.java.name + " not found in bundle" }
        parcelable as CheckInArrivedBottomSheetArgument
    }

    //region Lifecycle

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a parent fragment that implements ArrivedListener is picked up. Any other host
        // leaves listener null, and the OK button then only dismisses the sheet.
        this.listener = parentFragment as? ArrivedListener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Setting this stops back presses and outside taps from closing the sheet, so the user
        // closes it with the OK button.
        isCancelable = false
        return inflater.inflate(R.layout.fragment_bottom_sheet_dialog_check_in_arrived, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A queue number of 0 shows the done text. Any other value, for example 3, goes through
        // the check_in plurals with 3 as both the count and the format argument, and the result is
        // inserted into the timer string.
        view.findViewById<TextView>(R.id.arrivedTimeTextView).text = when (val queueNumber = argument.queueNumber) {
            0 ->  getString(R.string.appointments_check_in_move_appointment_timer_done)
            else -> getString(
                R.string.appointments_check_in_move_appointment_timer,
                getQuantityText(requireContext(), R.plurals.check_in, queueNumber,  queueNumber)
            )
        }
        view.findViewById<TextView>(R.id.arrivedCabinetNumberTextView).setText(argument.cabinet)

        view.findViewById<AppCompatButton>(R.id.arrivedButtonOk).setOnClick {
            listener?.onConfirm(CheckInEvent.ScheduledStatus(argument.cabinet, argument.queueNumber))
            dismiss()
        }

        view.findViewById<View>(R.id.clinicDepartmentEntranceHolder).also {
            val room = argument.room
            // A null room hides the entrance holder. Otherwise the holder is shown, and tapping it
            // opens room as a URL.
            if (room == null) {
                it.setGone()
            } else {
                it.setVisible()
                it.setOnClick {
                    openUrl(room)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        setPeekHeightToScreen()
    }

    //endregion

    //region Logic

    var listener: ArrivedListener? = null

    //endregion
}
