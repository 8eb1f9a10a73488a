/*
 * Feeds every touch on the view to a GestureDetector and, on a fast enough horizontal or upward
 * fling, slides the VPN warning up by its height while fading it over 500 ms. The warning is
 * reached by casting the listener to VpnWarningHolder, so only such subclasses get the animation;
 * any exception is logged.
 */
package unnamed

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import ru.syrivel.lk.common.vpn.view.VpnWarningView
import timber.log.Timber
import kotlin.math.abs

open class SwipeTouchListener(context: Context) : View.OnTouchListener {
	val gestureDetector = GestureDetector(context, SwipeGestureListener())
	override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
		return gestureDetector.onTouchEvent(motionEvent)
	}

	inner class SwipeGestureListener : GestureDetector.SimpleOnGestureListener() {

		override fun onDown(e: MotionEvent): Boolean {
			// Claiming the down event makes onTouch return true, so the view keeps receiving the
			// move and up events a fling needs.
			return true
		}

		override fun onFling(
			e1: MotionEvent,
			e2: MotionEvent,
			velocityX: Float,
			velocityY: Float
		): Boolean {
			try {
				// Example: a drag from y 300 to 150 at velocityY -400 gives diffY -150, past both
				// thresholds and negative, so it hides; the same drag downward does not.
				val diffY = e2.y - e1.y
				val diffX = e2.x - e1.x
				// A horizontal swipe or an upward swipe hides the VPN warning
				if (abs(diffX) > abs(diffY) && abs(diffX) > SWIPE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD ||
					abs(diffY) > SWIPE_THRESHOLD && abs(velocityY) > SWIPE_VELOCITY_THRESHOLD && diffY < 0
				) {
					// This cast throws unless this is a VpnWarningHolder; the catch below
					// logs it.
					val warningView: VpnWarningView = (this@SwipeTouchListener as VpnWarningHolder).warningView
					// Skipping an already hidden warning avoids restarting the animation.
					if (warningView.visibility != View.INVISIBLE && warningView.visibility != View.GONE) {
						warningView.animate()
								.withEndAction(HideWarningAction(warningView))
								.translationY(-warningView.height.toFloat())
								.alpha(0f)
								.duration = 500
					}
				}
			}
			catch (exception: Exception) {
				Timber.e(exception)
			}
			return false
		}
	}

	companion object {
		private const val SWIPE_THRESHOLD = 100f
		private const val SWIPE_VELOCITY_THRESHOLD = 100f
	}
}
