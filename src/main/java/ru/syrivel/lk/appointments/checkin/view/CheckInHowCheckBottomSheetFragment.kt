/*
 * Shows a bottom sheet explaining how check-in is confirmed, set up from parcelable arguments. In
 * online mode it offers a single button that closes the sheet. Otherwise it asks the user to
 * enable notifications, either through the runtime permission request on Android 13+ for
 * non-in-person cases or through app settings. Each resume closes the sheet once the default
 * notification channel is enabled, and the permission callback also closes it.
 */
package ru.syrivel.lk.appointments.checkin.view

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView

import kotlin.LazyThreadSafetyMode

import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.checkin.view.argument.CheckInHowCheckArguments
import ru.syrivel.lk.common.activity.results.permissions.notifications.isDefaultChannelEnabled
import ru.syrivel.lk.common.activity.results.permissions.notifications.notificationsChannelPermission
import ru.syrivel.lk.common.view.bottomsheet.AbsBottomSheetDialogFragment

import unnamed.Sentinel
import unnamed.getParcelableArgument
import unnamed.openAppSettings
import unnamed.setGone
import unnamed.setOnClick
import unnamed.setVisible

class CheckInHowCheckBottomSheetFragment : AbsBottomSheetDialogFragment() {

    /**
     * Whatever result the permission request returns is handed to handlePermissions.
     */
    private val notifications by notificationsChannelPermission(this, ::handlePermissions)

    // Screen arguments stored in the fragment bundle under "_ARG_KEY"
    private val args: CheckInHowCheckArguments by lazy(LazyThreadSafetyMode.NONE) {
        val bundle = arguments
        val parcelable: CheckInHowCheckArguments? =
            if (bundle != null) getParcelableArgument(this, "_ARG_KEY", bundle) else null
        // requireNotNull throws IllegalArgumentException when the bundle is absent or lacks the
        // entry, so the screen cannot work without arguments.
        requireNotNull(parcelable) { CheckInHowCheckArguments::class.java.name + " not found in bundle" }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_bottom_sheet_check_in_how_check, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (args.online) {
            requireView().findViewById<AppCompatButton>(R.id.actionButton).apply {
                setOnClick { dismiss() }
                text = getString(R.string.ok_good)
            }
            // Online mode needs only actionButton, so closeButton is hidden.
            requireView().findViewById<AppCompatButton>(R.id.closeButton).setGone()
            requireView().findViewById<AppCompatTextView>(R.id.description).text =
                getString(R.string.check_in_how_check_cabinet)
        } else {
            // Offline mode shows both buttons: closeButton just dismisses, while actionButton
            // leads to enabling notifications.
            requireView().findViewById<AppCompatButton>(R.id.closeButton).apply {
                setVisible()
                setOnClick { dismiss() }
            }
            requireView().findViewById<AppCompatTextView>(R.id.description).text =
                getString(R.string.check_in_how_check_cabinet_no_permissions)

            requireView().findViewById<AppCompatButton>(R.id.actionButton).apply {
                // For example, on API 33 with inPerson false a tap launches the permission
                // request; on API 32, or with inPerson true, it opens app settings instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !args.inPerson) {
                    setOnClick(notifications::launch)
                } else {
                    setOnClick { requireContext().openAppSettings() }
                }
                text = getString(R.string.check_in_how_check_cabinet_button_enable_permissions)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        setPeekHeightToScreen()
        // Checked on every resume, so coming back from app settings with the channel enabled
        // closes the sheet; online mode never closes here.
        if (!args.online && isDefaultChannelEnabled(requireContext())) {
            dismiss()
        }
    }

    private fun handlePermissions(result: Sentinel) {
        // Closes the sheet without inspecting the result.
        dismiss()
    }
}
