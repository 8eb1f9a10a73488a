/*
 * Binds a general recommendation banner into a recycled row view. It shows or hides the badge and
 * adjusts the title's bottom margin by highlight state, sets the title and image, and makes a card
 * tap report the item's target group.
 */
package ru.syrivel.lk.recommendations.screen.view.delegate

import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.cell_general_recommendations_banner.view.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.recommendations.common.model.GeneralRecommendationTargetGroup
import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.GeneralRecommendationsBannerCell
import unnamed.BaseViewHolderAdapter
import unnamed.ValueFunction
import unnamed.dpToPx
import unnamed.ViewUtils2.setGone
import unnamed.ViewUtils2.setOnClick
import unnamed.setMarginsRelative
import unnamed.ViewUtils2.setVisible

class GeneralRecommendationsBannerCellDelegate(
    private val onItemClick: ValueFunction<GeneralRecommendationTargetGroup, Unit>,
) : BaseViewHolderAdapter<Countable>(R.layout.cell_general_recommendations_banner) {

    override fun onBindCell(item: Countable, holder: RecyclerView.ViewHolder) {
        // These casts throw if any other Countable or holder type is routed to this delegate.
        item as GeneralRecommendationsBannerCell
        holder as CellViewHolder
        holder.itemView.apply {
            // Both branches set the margin because rows are recycled; otherwise a highlighted
            // row's 12dp gap would carry over to a plain row.
            if (item.highlighted) {
                badge.setVisible()
                generalRecommendationTitle.setMarginsRelative(bottom = dpToPx(12))
            } else {
                badge.setGone()
                generalRecommendationTitle.setMarginsRelative(bottom = 0)
            }


            generalRecommendationTitle.text = item.title

            // rank is passed directly as a drawable resource id.
            generalRecommendationImage.setImageResource(item.rank)

            // The listener is replaced on every bind, so a recycled card reports the current
            // item's target group.
            generalRecommendationCard.setOnClick {
                onItemClick.invoke(item.targetGroup)
            }
        }
    }
}
