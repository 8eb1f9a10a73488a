package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.util.Calendar

// The growth measurement dialog's input helpers (PediatricsGrowthDetailFragment).

/**
 * Lets through only text that matches measureInputMask (a regular expression): other input is put back to the last
 * text that matched; each text that matches goes to onSafeTextChanged.
 */
fun EditText.bindTextFormatter(onSafeTextChanged: (String) -> Unit, measureInputMask: String) {
    val mask = Regex(measureInputMask)
    addTextChangedListener(object : TextWatcher {
        private var safeText = text?.toString().orEmpty()

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(editable: Editable) {
            val text = editable.toString()
            if (mask.matches(text)) {
                safeText = text
                onSafeTextChanged(text)
            } else {
                editable.replace(0, editable.length, safeText)
            }
        }
    })
}

/** A measured value as the input shows it: whole numbers without a fraction, e.g. 50f gives "50", 3.5f gives "3.5". */
fun Float.formatValue(): String = if (this % 1f == 0f) toInt().toString() else toString()

/** True when the calendar's day is the current day. */
fun Calendar.isToday(): Boolean {
    val now = Calendar.getInstance()
    return get(Calendar.YEAR) == now.get(Calendar.YEAR) && get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)
}
