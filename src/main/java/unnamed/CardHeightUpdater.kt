/*
 * Runnable that gives the layout the card's current measured height; run it after layout, since a
 * View's height is zero before then.
 */
package unnamed

import androidx.appcompat.widget.LinearLayoutCompat

import com.google.android.material.card.MaterialCardView
import unnamed.ViewUtils2.setHeight

class CardHeightUpdater(
    container: LinearLayoutCompat,
    private val layout: LinearLayoutCompat,
    private val cardView: MaterialCardView
) : Runnable {
    override fun run() {
        layout.setHeight(cardView.height)
    }

}
