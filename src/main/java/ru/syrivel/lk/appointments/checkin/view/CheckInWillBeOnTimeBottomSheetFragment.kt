/*
 * Shows a bottom sheet that the user cannot dismiss by back press or outside tap, filled from a
 * parcelable argument. The description is formatted with the queue number, and the cabinet appears
 * in its own text view. OK sends CheckInEvent.RemainingStatus with that cabinet and queue number
 * to the parent fragment, when the parent implements Listener, and then dismisses. The entrance
 * row depends on the room field. The listener lives from onAttach to onDetach, and the argument is
 * read lazily on first use in onViewCreated.
 */
package ru.syrivel.lk.appointments.checkin.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import renrerel.kotlin.fragment.openUrl

import kotlin.LazyThreadSafetyMode

import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.checkin.view.argument.CheckInWillBeOnTimeBottomSheetArgument
import ru.syrivel.lk.common.view.bottomsheet.AbsBottomSheetDialogFragment

import unnamed.CheckInEvent
import unnamed.getParcelableArgument
import unnamed.setGone
import unnamed.setOnClick
import unnamed.setVisible

class CheckInWillBeOnTimeBottomSheetFragment : AbsBottomSheetDialogFragment() {

    interface Listener {
        fun onAction(event: CheckInEvent.RemainingStatus)
    }

    private var listener: Listener? = null

    private val argumentLazy = lazy(LazyThreadSafetyMode.NONE) {
        // Cached after the first read without synchronization. Throws IllegalArgumentException
        // naming the argument class if the arguments are null or lack the "_ARG_KEY" entry.
        requireNotNull(arguments?.let { getParcelableArgument<CheckInWillBeOnTimeBottomSheetArgument>("_ARG_KEY", it) }) {
            "${CheckInWillBeOnTimeBottomSheetArgument::class.java.name} not found in bundle"
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Safe cast, so a parent that does not implement Listener leaves this null and OK then
        // only dismisses.
        listener = parentFragment as? Listener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The queue number is passed as the format argument of the description string resource.
        descriptionTextView.text = getString(
            R.string.appointments_check_on_my_way_description,
            argument.queueNumber
        )
        cabinetNumberTextView.text = argument.cabinet
        okButton.setOnClick {
            listener?.onAction(
                CheckInEvent.RemainingStatus(argument.cabinet, argument.queueNumber)
            )
            dismiss()
        }
        val holder: View = clinicDepartmentEntranceHolder
        val room = argument.room
        // A null room hides the entrance row. Otherwise tapping the row hands the room string to
        // openUrl.
        if (room == null) {
            holder.setGone()
        } else {
            holder.setVisible()
            holder.setOnClick { openUrl(room) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.fragment_bottom_sheet_dialog_check_in_will_be_on_time,
            container,
            false
        )
        // With this off, the OK button is the only way this class closes the sheet.
        isCancelable = false
        return view
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the peek height is set again each time the sheet returns to the
        // foreground.
        setPeekHeightToScreen()
    }

    private val argument: CheckInWillBeOnTimeBottomSheetArgument
        get() = argumentLazy.value

    /**
     * These view getters look the view up on each access and throw IllegalStateException before
     * the view exists or after it is destroyed.
     */
    private val descriptionTextView: TextView
        get() = requireView().findViewById(R.id.willBeOnTimeDescriptionTextView)

    private val cabinetNumberTextView: TextView
        get() = requireView().findViewById(R.id.willBeOnTimeCabinetNumberTextView)

    private val okButton: AppCompatButton
        get() = requireView().findViewById(R.id.willBeOnTimeOkButton)

    private val clinicDepartmentEntranceHolder: View
        get() = requireView().findViewById(R.id.clinicDepartmentEntranceHolder)
}
