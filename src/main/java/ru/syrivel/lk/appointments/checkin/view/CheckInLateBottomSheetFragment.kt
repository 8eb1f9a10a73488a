/*
 * Shows a bottom sheet built from a parcelable argument: an optional doctor photo, an
 * HTML-formatted message with the doctor name and queue number, an OK button and an optional
 * button that opens a link. Dagger injects the photo loader in onAttach, before onViewCreated uses
 * it. The sheet cannot be cancelled by back press or an outside touch, so the OK button is its
 * only way to dismiss.
 */
package ru.syrivel.lk.appointments.checkin.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import renrerel.kotlin.fragment.openUrl
import kotlinx.android.synthetic.main.fragment_bottom_sheet_dialog_check_in_late.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.checkin.view.argument.CheckInLateBottomSheetArgument
import ru.syrivel.lk.common.view.bottomsheet.AbsBottomSheetDialogFragment
import unnamed.getParcelableArgument
import unnamed.DoctorPhotoLoader
import dagger.android.support.AndroidSupportInjection
import unnamed.ConsoleLogger.Companion.fromHtml
import unnamed.setGone
import unnamed.setOnClick
import unnamed.setVisible

class CheckInLateBottomSheetFragment : AbsBottomSheetDialogFragment() {

    // Screen argument stored as a parcelable in the fragment arguments
    private val argument: CheckInLateBottomSheetArgument by lazy(LazyThreadSafetyMode.NONE) {
        // Parsed on first access and then cached. If the arguments bundle is null or holds no
        // value under the key, requireNotNull throws an IllegalArgumentException whose message
        // names the argument class.
        requireNotNull(arguments?.let {
            getParcelableArgument<CheckInLateBottomSheetArgument>(this, "_ARG_KEY", it)
        }) {
            CheckInLateBottomSheetArgument::class.java.name + " not found in bundle"
        }
    }

    @Inject
    internal lateinit var doctorPhotoDelegate: DoctorPhotoLoader

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fills doctorPhotoDelegate; onViewCreated runs after onAttach, so the field is set before
        // loadPhoto is called.
        AndroidSupportInjection.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The photo is loaded only when a clinic is present; otherwise the image view keeps its
        // layout default.
        argument.clinic?.let { clinic ->
            doctorPhotoDelegate.loadPhoto(clinic, doctorImageView)
        }

        // The string resource is formatted with the doctor name and queue number first, then
        // parsed as HTML, so markup in the resource is rendered.
        checkInLateTextView.text = fromHtml(
            getString(
                R.string.appointments_check_in_move_appointment_timer_late,
                argument.doctorName,
                argument.queueNumber
            )
        )

        checkInLateButtonOk.setOnClick {
            dismiss()
        }

        // A null room hides the button as gone, leaving no empty space; otherwise the room string
        // is opened as a URL on click.
        argument.room.let { room ->
            val button = checkInClinicEntrance
            if (room == null) {
                button.setGone()
            } else {
                button.setVisible()
                button.setOnClick { openUrl(room) }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Re-applied on every resume through the base class helper.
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
        // Back press and outside touches no longer close the sheet; only the OK button dismisses
        // it.
        isCancelable = false
        return inflater.inflate(R.layout.fragment_bottom_sheet_dialog_check_in_late, container, false)
    }

}
