package unnamed

import android.view.View

/**
 * Shows or hides a card's expand button (the referrals-by-doctor card's "all referrals" button).
 */
fun View.setExpandButtonVisible(isVisible: Boolean) = setVisibleIf(isVisible)
