package unnamed

import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import com.google.android.material.textfield.TextInputLayout

/** Error marks of an input layout, for Java callers. */
object TextInputHelper {
    /** Marks [layout] as in error, with [message] under it (a blank one where the message is shown elsewhere); [defaults] is the caller's default-argument form. */
    @JvmStatic
    fun setError(layout: TextInputLayout, message: CharSequence?, defaults: Int) {
        layout.isErrorEnabled = true
        layout.error = message ?: " "
    }

    /** [setError] under the name the edit-EHR screen calls. */
    @JvmStatic
    fun showError(layout: TextInputLayout, message: String?, defaults: Int) = setError(layout, message, defaults)

    @JvmStatic
    fun clearError(layout: TextInputLayout) {
        layout.error = null
        layout.isErrorEnabled = false
    }
}

/** Text change listening for Java callers. */
object TextWatcherBinder {
    /** Calls [onChange] with the field's text after each change. */
    @JvmStatic
    fun bindTextChanges(field: EditText, onChange: (Any?) -> Any?) {
        field.doAfterTextChanged { onChange(it) }
    }
}
