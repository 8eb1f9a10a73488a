package unnamed

import android.text.Editable

import com.google.android.material.textfield.TextInputEditText

import renrerel.kotlin.common.textValue

class TextChangeWatcher(
    private val onChanged: ValueFunction<String, UnitValue>,
    private val editText: TextInputEditText
) : SimpleTextWatcher() {

    /**
     * Reads the text through editText rather than the passed Editable, and forwards it after every
     * change.
     */
    override fun afterTextChanged(editable: Editable) {
        val text = editText.textValue()
        onChanged.invoke(text)
    }
}
