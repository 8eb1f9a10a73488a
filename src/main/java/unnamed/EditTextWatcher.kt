/*
 * Text watcher that, after each edit, reads the whole field text through getText and hands it to
 * the callback. Only afterTextChanged is overridden.
 */
package unnamed

import android.text.Editable
import android.widget.EditText
import com.google.android.material.textfield.TextInputEditText
import renrerel.kotlin.common.getText

class EditTextWatcher(text: TextInputEditText,
                      private val callback: ValueFunction<String, Unit>) :
    SimpleTextWatcher() {

    private val editText: EditText = text

    override fun afterTextChanged(editable: Editable) {
        callback.invoke(getText(editText))
    }

}
