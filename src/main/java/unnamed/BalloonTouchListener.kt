/*
 * Reacts to touches outside the view: when balloon.aum4cuEdsXhUXrukbQHtp3.tPpPApliEa0 holds, it
 * calls iIilfuZaFlSg5L1puZ on the balloon.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.skydoves.balloon.Balloon

class BalloonTouchListener(private val balloon: Balloon) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean = when (event.action) {
        MotionEvent.ACTION_OUTSIDE -> {
            if (balloon.aum4cuEdsXhUXrukbQHtp3.tPpPApliEa0) {
                balloon.iIilfuZaFlSg5L1puZ()
            }
            // Outside touches are consumed whether or not the balloon was acted on; any other
            // action returns false.
            true
        }
        else -> false
    }
}
