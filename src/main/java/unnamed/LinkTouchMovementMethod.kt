/*
 * Routes touches on a text view to the clickable span under the finger. A down press records and
 * activates that span and selects its text range, moving off it or cancelling clears it, and
 * lifting on it fires its click. Press state lives in one helper shared across the gesture, so
 * move, up and cancel events act only on what an earlier down stored.
 */
package unnamed

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView
import renrerel.kotlin.common.getTouchedSpan

object LinkTouchMovementMethod : LinkMovementMethod() {

    private val handler = TextSelectionHelper(this)

    override fun onTouchEvent(textView: TextView, spannable: Spannable,
                              event: MotionEvent): Boolean {
        val helper = handler
        val action = event.action
        if (action == MotionEvent.ACTION_DOWN) {
            // The nullable cast means a touch outside any span stores null and the event is
            // declined.
            helper.pressedSpan = textView.getTouchedSpan(spannable, event) as BaseClickListener?
            if (helper.pressedSpan == null) {
                return false
            }
            // Selectable text would swallow the touch, so it is turned off while a span is pressed
            if (textView.isTextSelectable) {
                helper.wasTextSelectable = true
                textView.setTextIsSelectable(false)
                textView.movementMethod = helper.movementMethod
            }
            val span = helper.pressedSpan
            if (span != null) {
                span.active = true
            }
            // Selects the pressed span's range so its text shows as highlighted while held.
            Selection.setSelection(spannable, spannable.getSpanStart(span), spannable.getSpanEnd(helper.pressedSpan))
        } else if (event.action == MotionEvent.ACTION_MOVE) {
            val touchedSpan = textView.getTouchedSpan(spannable, event) as BaseClickListener?
            val pressedSpan = helper.pressedSpan
            // Nothing pressed, or the finger is still on the pressed span: the move is left to
            // default handling.
            if (pressedSpan == null || touchedSpan == pressedSpan) {
                return false
            }
            helper.clearPressedSpan(textView, spannable)
        } else if (event.action != MotionEvent.ACTION_CANCEL && event.action != MotionEvent.ACTION_OUTSIDE) {
            // Any action other than up, cancel or outside is declined here.
            if (event.action != MotionEvent.ACTION_UP) {
                return false
            }
            // Click fires before clearing, so the span is still active during onClick.
            val span: ClickableSpan = helper.pressedSpan ?: return false
            span.onClick(textView)
            helper.clearPressedSpan(textView, spannable)
        } else {
            if (helper.pressedSpan == null) {
                return false
            }
            helper.clearPressedSpan(textView, spannable)
        }
        return true
    }

    /**
     * Reports that this movement method does not support arbitrary selection.
     */
    override fun canSelectArbitrarily() = false

}
