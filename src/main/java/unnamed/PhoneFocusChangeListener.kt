package unnamed

import android.view.View
import ru.avapeter.selfservice.R
import ru.syrivel.lk.auth.password.recovery.view.PasswordRecoveryFragment
import ru.syrivel.lk.common.view.phone.PhonePasteFromClipboardInputEditText

/**
 * Focus listener of the recovery screen's phone field (case 0 is the only one used): on focus gain
 * an empty field gets the phone prefix, as onResume does for a focused field.
 */
internal class PhoneFocusChangeListener(val fragment: PasswordRecoveryFragment, val id: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        val editText = fragment.requireView().findViewById<PhonePasteFromClipboardInputEditText>(R.id.phoneInputEditText)
        if (hasFocus && editText.text.isNullOrEmpty()) {
            editText.setText(fragment.viewModel.passwordRequirement.prefix())
        }
    }
}
