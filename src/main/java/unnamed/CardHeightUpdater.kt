package unnamed

import androidx.appcompat.widget.LinearLayoutCompat

import com.google.android.material.card.MaterialCardView

class CardHeightUpdater(
    container: LinearLayoutCompat,
    private val layout: LinearLayoutCompat,
    private val cardView: MaterialCardView
) : Runnable {
    /**
     * Sets the layout's height to the card's height at the moment this runs.
     */
    override fun run() {
        ViewUtils.setHeight(layout, cardView.height)
    }

}
