package unnamed

import android.view.MotionEvent
import android.view.View
import renrerel.kotlin.fragment.hideKeyboard

/**
 * Touch listener of a search results list: a touch on the list hides the keyboard of the search
 * input; the event is not consumed, so the list scrolls and its cells get clicks as usual.
 */
class RepeatableClickListener(private val list: View) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            list.hideKeyboard()
        }
        return false
    }
}
