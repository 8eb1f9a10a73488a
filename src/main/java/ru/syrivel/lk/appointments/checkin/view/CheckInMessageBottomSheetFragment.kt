/*
 * Shows a non-cancelable bottom sheet with a message from its parcelable argument, an optional
 * clickable area that opens the argument's title as a URL, and a done button that dismisses it.
 * The argument is read lazily from the fragment arguments, and the peek height is applied again on
 * each resume.
 */
package ru.syrivel.lk.appointments.checkin.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import renrerel.kotlin.fragment.openUrl
import kotlinx.android.synthetic.main.fragment_bottom_sheet_check_in_message.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.checkin.view.argument.CheckInMessageBottomSheetArgument
import ru.syrivel.lk.common.view.bottomsheet.AbsBottomSheetDialogFragment
import unnamed.getParcelableArgument
import unnamed.setGone
import unnamed.setOnClick
import unnamed.setVisible

class CheckInMessageBottomSheetFragment : AbsBottomSheetDialogFragment() {

    // Screen argument stored as a parcelable in the fragment arguments
    private val argument: CheckInMessageBottomSheetArgument by lazy(LazyThreadSafetyMode.NONE) {
        // Parsed once on first access. A missing bundle or key throws IllegalArgumentException
        // naming the argument class.
        requireNotNull(arguments?.let {
            getParcelableArgument<CheckInMessageBottomSheetArgument>(this, "_ARG_KEY", it)
        }) {
            CheckInMessageBottomSheetArgument::class.java.name + " not found in bundle"
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The message is set as plain text, with no HTML parsing.
        checkInMessage.text = argument.message

        val clinicEntranceHolder = clinicDepartmentEntranceHolder
        // The title value serves as the URL for the entrance holder. When it is null the holder is
        // gone; otherwise tapping the holder opens it.
        argument.title.also { title ->
            if (title == null) {
                clinicEntranceHolder.setGone()
            } else {
                clinicEntranceHolder.setVisible()
                clinicEntranceHolder.setOnClick { openUrl(title) }
            }
        }

        // A reference to dismiss is passed as the click handler, the same as a lambda that calls
        // it.
        checkInMessageDoneButton.setOnClick(::dismiss)
    }

    override fun onResume() {
        super.onResume()
        setPeekHeightToScreen()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Disables back-press and outside-touch dismissal, so the done button is the only way out.
        isCancelable = false
        return inflater.inflate(R.layout.fragment_bottom_sheet_check_in_message, container, false)
    }

}
