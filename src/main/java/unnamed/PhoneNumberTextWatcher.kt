/*
 * Watches the support-login phone field. After each edit it may reset the input, copies the text
 * into the view model, refreshes the options menu and clears the error.
 */
package unnamed

import android.text.Editable
import ru.avapeter.selfservice.R
import ru.syrivel.lk.auth.support.view.SupportLoginFragment
import ru.syrivel.lk.common.view.phone.PhonePasteFromClipboardInputEditText

class PhoneNumberTextWatcher(
        val fragment: SupportLoginFragment
) : SimpleTextWatcher() {

    override fun afterTextChanged(editable: Editable) {
        with(fragment) {
            // The view is looked up on every edit, so the fragment's view must exist; otherwise
            // requireView throws.
            val inputView = requireView().findViewById<PhonePasteFromClipboardInputEditText>(R.id.phoneInputEditText)
            val length = editable.length
            val value = viewModel.inputValue.provideValue()

            // Restore the phone prefix when the input gets shorter than it
            if (length < 4) {
                inputView.setText(value)
            }

            viewModel.firstField.value = editable.toString()

            refreshOptionsMenu()
            clearError()

        }
    }
}
