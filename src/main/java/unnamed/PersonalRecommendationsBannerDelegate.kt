/*
 * Binds the personal recommendations banner cell, showing or hiding the badge and setting the
 * title's bottom margin to match. A tap on the card calls the bannerData callback.
 */
package unnamed

import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.custom.BadgeNew
import unnamed.ViewUtils2.dpToPx
import unnamed.ViewUtils2.setGone
import unnamed.ViewUtils2.setMarginsRelative
import unnamed.ViewUtils2.setOnClick
import unnamed.ViewUtils2.setVisible

internal class PersonalRecommendationsBannerDelegate(
    val bannerData: () -> Unit
) : BaseViewHolderAdapter<PersonalRecommendationBannerCell>(R.layout.cell_personal_recommendations_banner) {
    override fun onBindCell(cell: PersonalRecommendationBannerCell, holder: CellViewHolder) {
        val view = holder.itemView
        // With a badge, the title gets a 12 dp bottom margin to leave room below it.
        if (cell.hasBadge) {
            val badge = view.findViewById<BadgeNew>(R.id.badge)
            badge.setVisible()
            val personalRecommendationTitle = view.findViewById<AppCompatTextView>(R.id.personalRecommendationTitle)
            personalRecommendationTitle.setMarginsRelative(bottom = view.dpToPx(12))
        } else {
            val badge = view.findViewById<BadgeNew>(R.id.badge)
            badge.setGone()
            val personalRecommendationTitle = view.findViewById<AppCompatTextView>(R.id.personalRecommendationTitle)
            // Both branches set the margin and visibility, so a reused holder never keeps values
            // from a cell it showed before.
            personalRecommendationTitle.setMarginsRelative(bottom = 0)
        }

        val personalRecommendationCard = view.findViewById<CardView>(R.id.personalRecommendationCard)
        // The click listener is set again on each bind, so the card always calls this delegate's
        // callback.
        personalRecommendationCard.setOnClick(bannerData)
    }
}
