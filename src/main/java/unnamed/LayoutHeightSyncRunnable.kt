/*
 * When run, this sets the frame layout's height to the card's current height, so it needs to run
 * after the card has been laid out.
 */
package unnamed

import android.widget.FrameLayout
import com.google.android.material.card.MaterialCardView
import unnamed.ViewUtils2.setHeight

class LayoutHeightSyncRunnable(
    layout: FrameLayout,
    private val frameLayout: FrameLayout,
    private val cardView: MaterialCardView,
) : Runnable {

    override fun run() {
        frameLayout.setHeight(cardView.height)
    }
}
