package renrerel.kotlin.common

import androidx.appcompat.widget.AppCompatEditText

/** [addTextWatcher] called on the edit text itself. */
fun AppCompatEditText.addTextWatcher(callback: (String) -> Unit) = addTextWatcher(this, callback)
