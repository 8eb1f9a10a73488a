/*
 * Forwards every afterTextChanged event to onChanged, reading the text from the held
 * TextInputEditText via textString rather than from the Editable argument.
 */
package unnamed

import android.text.Editable

import com.google.android.material.textfield.TextInputEditText

import renrerel.kotlin.common.textString

class TextChangeWatcher(
    private val onChanged: (String) -> Unit,
    private val editText: TextInputEditText
) : TextWatcherAdapter() {

    override fun afterTextChanged(editable: Editable) {
        val text = editText.textString()
        onChanged.invoke(text)
    }
}
