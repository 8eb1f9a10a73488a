/*
 * Forwards each edit of the field to onTextChanged as a plain string, read back from the field
 * after the edit is applied.
 */
package unnamed

import android.text.Editable
import android.widget.EditText

import androidx.appcompat.widget.AppCompatEditText

import renrerel.kotlin.common.textAsString

class EditTextWatcher2(
    text: AppCompatEditText,
    val onTextChanged: (text: String) -> Unit
) : SimpleTextWatcher() {

    val editText: EditText = text

    override fun afterTextChanged(editable: Editable) {
        onTextChanged(editText.textAsString())
    }
}
