/*
 * Card that styles itself with elevation, corner radius and a selection foreground taken from
 * resources, then inflates its content into itself. It exposes a bonus badge that callers can show
 * or hide. The badge is reached through a property backed by viewCache, so it is found by id once
 * and then reused.
 */
package ru.syrivel.lk.dashboard.view.custom.referrals

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.cardview.widget.CardView

import ru.avapeter.selfservice.R
import ru.syrivel.lk.manzana.common.view.custom.points.BonusView

import unnamed.ViewUtils2.getDimension
import unnamed.ViewUtils2.getDrawable
import unnamed.inflateView
import androidx.core.view.isVisible

class ReferralsHasMoreCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?,
) : CardView(context, attrs, 0) {

    private val viewCache = LinkedHashMap<Int, View>()

    init {
        // Styling is applied before inflation, and all three values come from resources, so every
        // instance looks the same.
        cardElevation = getDimension(R.dimen.card_elevation_normal)
        radius = getDimension(R.dimen.cards_corners_radius)
        foreground = getDrawable(R.drawable.bg_list_cell_selection)

        inflateView(R.layout.view_referrals_has_more_card, attachToRoot = true)
        // This works only because the layout is already attached above, and because viewCache is
        // declared before init, so it exists when the badge getter runs.
        bonusBadgeView.setIsActive(true)
    }

    // The badge view is looked up once and then taken from the cache.
    private val bonusBadgeView: BonusView
        get() {
            var view = viewCache[R.id.referralsHasMoreCardBonusBadge]
            if (view == null) {
                view = findViewById<View>(R.id.referralsHasMoreCardBonusBadge)
                if (view != null) {
                    viewCache[R.id.referralsHasMoreCardBonusBadge] = view
                }
            }
            return view as BonusView
        }

    fun setBonusBadgeVisibility(isInvisible: Boolean) {
        bonusBadgeView.isVisible = isInvisible
    }

}
