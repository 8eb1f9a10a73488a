/*
 * After each edit, restores the formatter's prefix when the phone input is shorter than four
 * characters, then stores the edited text in the view model's loginField.
 */
package unnamed

import android.text.Editable

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.login.view.BaseLoginFragment
import ru.syrivel.lk.common.view.phone.PhonePasteFromClipboardInputEditText

class PhoneTextWatcher(
    val fragment: BaseLoginFragment
) : SimpleTextWatcher() {

    override fun afterTextChanged(editable: Editable) {
        val editText = fragment.findCachedView(R.id.phoneInputEditText) as PhonePasteFromClipboardInputEditText?
        val length = editable.length
        val initialText = fragment.viewModel
            .phoneFormatter.prefix()

        // Throws NullPointerException when the cached view lookup returns null.
        editText!!
        // Puts the prefix back once the input is shorter than four characters
        if (length < 4) {
            editText.setText(initialText)
        }

        fragment.viewModel
            .loginField.set(editable.toString())
    }
}
