/*
 * After each edit of the phone field on the password recovery screen, it writes back the allowed
 * prefix when the text is too short. It then stores the text in the view model's password,
 * refreshes the options menu and calls clearError.
 */
package unnamed

import android.text.Editable

import ru.avapeter.selfservice.R
import ru.syrivel.lk.auth.password.recovery.view.PasswordRecoveryFragment
import ru.syrivel.lk.common.view.phone.PhonePasteFromClipboardInputEditText

internal class PhoneInputWatcher(val fragment: PasswordRecoveryFragment) : SimpleTextWatcher() {
    override fun afterTextChanged(editable: Editable) {
        with(fragment.requireView().findViewById<PhonePasteFromClipboardInputEditText>(R.id.phoneInputEditText)) {
            // Lengths 0 to 3 trigger the reset, e.g. deleting down to 3 characters writes the
            // prefix back; requireView requires the fragment's view to exist.
            val phoneInputLength = editable.length
            val allowedPrefix = fragment.viewModel
                .passwordRequirement
                .prefix()
            // Put the prefix back once the input gets shorter than it
            if (phoneInputLength < 4) {
                setText(allowedPrefix)
            }
        }
        fragment.viewModel.password.value = editable.toString()
        fragment.activity?.invalidateOptionsMenu()
        fragment.clearError()
    }
}
