package unnamed

import android.text.Editable
import android.widget.EditText

/**
 * Keeps an input in the shape of a mask such as "[00]{.}[00]{.}[0000]": a 0 inside [] takes one
 * digit, text inside {} is fixed. Reports the formatted text after each change.
 */
class MaskedTextWatcher private constructor(
    private val editText: EditText,
    private val format: String,
    private val onTextChanged: (String) -> Unit
) : TextWatcherAdapter() {

    private var editing = false

    override fun afterTextChanged(editable: Editable) {
        if (editing) return
        val digits = editable.filter { it.isDigit() }
        val out = StringBuilder()
        var i = 0
        // Fixed characters are added only when a digit follows them.
        for (c in format) {
            if (i == digits.length) break
            if (c == '0') out.append(digits[i++]) else out.append(c)
        }
        val text = out.toString()
        if (text != editable.toString()) {
            editing = true
            editText.setText(text)
            editText.setSelection(text.length)
            editing = false
        }
        onTextChanged(text)
    }

    companion object {
        fun installOn(editText: EditText, mask: String, onTextChanged: (String) -> Unit): MaskedTextWatcher {
            val format = mask.filterNot { it == '[' || it == ']' || it == '{' || it == '}' }
            return MaskedTextWatcher(editText, format, onTextChanged).also { editText.addTextChangedListener(it) }
        }
    }
}
