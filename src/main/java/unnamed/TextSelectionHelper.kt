package unnamed

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.widget.TextView

class TextSelectionHelper (
        movementMethod: LinkTouchMovementMethod) {
    var textSelectable = false
    var activeSelection: BaseClickListener? = null
    private val movementMethod: LinkMovementMethod = movementMethod

    /**
     * The link selection is always cleared; selectability is restored only once per flag set.
     */
    fun clearSelection(textView: TextView, spannable: Spannable) {
            activeSelection?.active = false
            Selection.removeSelection(spannable)
            activeSelection = null
        if (textSelectable) {
            textView.setTextIsSelectable(true)
            // setTextIsSelectable replaces the movement method, so the link method goes back after
            // it.
            textView.movementMethod = movementMethod
            textSelectable = false
        }
    }
}
