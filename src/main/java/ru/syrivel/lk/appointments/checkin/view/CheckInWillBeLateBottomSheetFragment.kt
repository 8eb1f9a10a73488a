/*
 * Shows a bottom sheet that the user cannot dismiss by back press or outside tap, with an OK
 * button and an optional entrance row. OK sends CheckInEvent.ClosedStatus to the parent fragment,
 * if that parent implements Listener, and then dismisses. The listener is bound in onAttach and
 * cleared in onDetach. The parcelable argument is read lazily from the bundle on first use in
 * onViewCreated, so it must be in the arguments before the view is created.
 */
package ru.syrivel.lk.appointments.checkin.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton

import renrerel.kotlin.fragment.openUrl

import kotlin.LazyThreadSafetyMode

import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.checkin.view.argument.CheckInWillBeLateBottomSheetArgument
import ru.syrivel.lk.common.view.bottomsheet.AbsBottomSheetDialogFragment

import unnamed.CheckInEvent
import unnamed.getParcelableArgument
import unnamed.setGone
import unnamed.setOnClick
import unnamed.setVisible

class CheckInWillBeLateBottomSheetFragment : AbsBottomSheetDialogFragment() {

    interface Listener {
        fun onAction(event: CheckInEvent.ClosedStatus)
    }

    private var listener: Listener? = null

    /**
     * Cached after the first read without synchronization. Throws IllegalArgumentException naming
     * the argument class if the arguments are null or lack the "_ARG_KEY" entry.
     */
    private val argumentLazy = lazy(LazyThreadSafetyMode.NONE) {
        requireNotNull(arguments?.let { getParcelableArgument<CheckInWillBeLateBottomSheetArgument>("_ARG_KEY", it) }) {
            "${CheckInWillBeLateBottomSheetArgument::class.java.name} not found in bundle"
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
        // Drops the parent reference so the detached sheet does not hold it.
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        okButton.setOnClick {
            listener?.onAction(
                CheckInEvent.ClosedStatus
            )
            dismiss()
        }
        val holder: View = clinicDepartmentEntranceHolder
        val cabinetNumber = argument.cabinet
        // A null cabinet hides the entrance row. Otherwise tapping the row hands the cabinet
        // string to openUrl.
        if (cabinetNumber == null) {
            holder.setGone()
        } else {
            holder.setVisible()
            holder.setOnClick { openUrl(cabinetNumber) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.fragment_bottom_sheet_dialog_check_in_will_be_late,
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

    private val argument: CheckInWillBeLateBottomSheetArgument
        get() = argumentLazy.value

    /**
     * Looked up on each access through requireView, which throws IllegalStateException outside the
     * view's lifetime.
     */
    private val okButton: AppCompatButton
        get() = requireView().findViewById(R.id.willBeLateOkButton)

    private val clinicDepartmentEntranceHolder: View
        get() = requireView().findViewById(R.id.clinicDepartmentEntranceHolder)
}
