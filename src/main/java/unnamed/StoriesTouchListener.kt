/*
 * Routes touch gestures on a stories view to callback interfaces, each checked with an is test on
 * the single callback object. onTouch reports every ACTION_UP as a release, then passes the event
 * to a GestureDetector whose inner listener turns show-press, single tap and fling into press,
 * zoom, dismiss and confidential handling. A callback that lacks a given interface just gets the
 * default gesture result.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import ru.syrivel.lk.fullscreenstories.screen.view.adapter.FullScreenStoriesGroupFragment

class StoriesTouchListener(
    context: Context,
    storyTouchCallbacks: FullScreenStoriesGroupFragment.StoryTouchCallbacks,
) : View.OnTouchListener {

    private val callback: StoriesCallback = storyTouchCallbacks
    private val gestureDetector = GestureDetector(context, GestureListener())

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_UP -> {
                // This runs before the detector sees the event, so the release is reported even
                // when the gesture ends as a tap or fling.
                if (callback is TouchReleaseCallback) {
                    callback.onTouchReleased()
                }
            }
        }
        return gestureDetector.onTouchEvent(event)
    }

    inner class GestureListener : GestureDetector.SimpleOnGestureListener() {

        override fun onShowPress(e: MotionEvent) {
            if (callback is AppointmentActionListener) {
                callback.onPress()
            }
            super.onShowPress(e)
        }

        /**
         * Returning true for every down event lets GestureDetector go on to report taps and flings
         * for that sequence.
         */
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            if (callback is ZoomListener) {
                val x = e.x
                e.y
                // Only the tap's x coordinate is passed, and the tap is then reported as consumed.
                callback.setZoom(x)
                return true
            }
            return super.onSingleTapUp(e)
        }

        override fun onFling(
            e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float
        ): Boolean {
            val distanceX = e2.x - e1.x
            val distanceY = e2.y - e1.y

            // The longer axis decides the direction. A mostly vertical fling dismisses only above
            // 100 in both distance and velocityY: dy=150, dx=40, vy=300 dismisses, but dy=80 falls
            // through to the default.
            return if (Math.abs(distanceY) > Math.abs(distanceX) && callback is DialogDismissListener &&
                Math.abs(distanceY) > 100f &&
                Math.abs(velocityY) > 100f
            ) {
                callback.onDismissed()

                true
            } else if (Math.abs(distanceX) > Math.abs(distanceY) && callback is ConfidentialCell &&
                Math.abs(distanceX) > 100f &&
                Math.abs(velocityX) > 100f
            ) {
                // A mostly horizontal fling past the same thresholds returns the callback's
                // isConfidential value as the handled flag.
                callback.isConfidential
            } else {
                super.onFling(e1, e2, velocityX, velocityY)
            }
        }
    }
}
