package unnamed

import android.widget.EditText
import renrerel.kotlin.common.showKeyboard

/**
 * Posted to an input's queue (EditEhrDialogFragment.onResume): focuses it and shows the keyboard once the view is laid out.
 */
class KeyboardShowTask(private val editText: EditText) : Runnable {
    override fun run() = editText.showKeyboard()
}
