/*
 * Shows a bottom sheet asking whether the user will arrive on time or late, and reports the answer
 * to the parent fragment before dismissing. The late button's label is built from the argument's
 * queueNumber. onStart sets the peek height to the screen each time the sheet starts. The listener
 * comes from the parent fragment in onAttach and is dropped in onDetach, so taps with no listener
 * only dismiss the sheet.
 */
package ru.syrivel.lk.appointments.checkin.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import kotlin.LazyThreadSafetyMode

import kotlinx.android.synthetic.main.fragment_bottom_sheet_dialog_check_in_on_my_way.*

import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.checkin.view.argument.CheckInOnMyWayBottomSheetArgument
import ru.syrivel.lk.common.view.bottomsheet.AbsBottomSheetDialogFragment

import unnamed.getParcelableArgument
import unnamed.setOnClick

class CheckInOnMyWayBottomSheetFragment : AbsBottomSheetDialogFragment() {
    private var listener: Listener? = null

    /**
     * Throws IllegalArgumentException on first access if the bundle lacks a value under
     * "_ARG_KEY".
     */
    private val argument: CheckInOnMyWayBottomSheetArgument by lazy(LazyThreadSafetyMode.NONE) {
        requireNotNull(arguments?.let { getParcelableArgument<CheckInOnMyWayBottomSheetArgument>("_ARG_KEY", it) }) {
            "${CheckInOnMyWayBottomSheetArgument::class.java.name} not found in bundle"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Passing false inflates without attaching, and the dialog attaches the view itself.
        return inflater.inflate(R.layout.fragment_bottom_sheet_dialog_check_in_on_my_way, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The argument's one value (the minutes the caller passes) fills the format argument of the string resource.
        onMyWayWillBeLateButton.text =
            getString(R.string.appointments_check_in_on_my_way_will_be_late, argument.queueNumber)

        // Each handler notifies first and then dismisses, so the parent hears the answer while
        // still attached.
        onMyWayWillBeOnTimeButton.setOnClick {
            listener?.onWillBeOnTime()
            dismiss()
        }

        onMyWayWillBeLateButton.setOnClick {
            listener?.onWillBeLate()
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()

        // Called after super.onStart, by which point the sheet's dialog has been shown.
        setPeekHeightToScreen()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast gives null when the parent fragment does not implement Listener, and clicks
        // then only dismiss.
        listener = parentFragment as? Listener
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Dropped so the sheet holds no reference to the parent after detaching.
        listener = null
    }

    interface Listener {
        fun onWillBeOnTime()
        fun onWillBeLate()
    }
}
