/*
 * Tracks the pressed link span and undoes a press: the span is deactivated, the selection is
 * removed, and selectability is restored if it was on.
 */
package unnamed

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.widget.TextView

class TextSelectionHelper (
        movementMethod: LinkTouchMovementMethod) {
    var wasTextSelectable = false
    var pressedSpan: BaseClickListener? = null
    val movementMethod: LinkMovementMethod = movementMethod

    fun clearPressedSpan(textView: TextView, spannable: Spannable) {
            pressedSpan?.active = false
            Selection.removeSelection(spannable)
            pressedSpan = null
        if (wasTextSelectable) {
            // setTextIsSelectable(true) installs its own movement method, so the stored link
            // movement method is set back after it.
            textView.setTextIsSelectable(true)
            textView.movementMethod = movementMethod
            wasTextSelectable = false
        }
    }
}
