/*
 * Edits a bounded text field from keyboard callbacks: onLoaded() deletes the last character, and
 * onError(str) appends str unless the length already equals maxLength.
 */
package unnamed

import android.widget.EditText
import android.widget.TextView
import renrerel.kotlin.common.textString

class TextInputCell(
        inputTextView: EditText,
        val maxLength: Int
) : KeyboardInputHandler {

    val inputTextView: TextView = inputTextView

    // Удаляет последний символ, если поле не пустое
    override fun onLoaded() {
        // On empty text takeIf returns null, so nothing is removed; "ab" becomes "a".
        inputTextView.textString().takeIf { it.isNotEmpty() }?.let {
            inputTextView.text = it.substring(0, it.length - 1)
        }
    }

    override fun onError(str: String) {
        if(inputTextView.length() == maxLength) return
        inputTextView.append(str)
    }

}
