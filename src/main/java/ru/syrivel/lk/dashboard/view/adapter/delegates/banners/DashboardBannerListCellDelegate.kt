/*
 * Binds one banner card from its DashboardBannerItem. The card's transition name and stroke color
 * come from the item's banner group, and its header fills the text view. The image is loaded with
 * Glide from a URL that the holder's listener builds. A click reports the holder's current adapter
 * position and the card's transition pair to the constructor callback. No view is cached between
 * binds, so each bind looks up its views again.
 */
package ru.syrivel.lk.dashboard.view.adapter.delegates.banners

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.card.MaterialCardView
import ru.avapeter.selfservice.R
import unnamed.CellViewHolder
import unnamed.DashboardBannerItem
import com.bumptech.glide.signature.ObjectKey
import unnamed.BannerHolder
import unnamed.BaseViewHolderAdapter
import unnamed.Countable
import unnamed.dpToPx
import unnamed.getColor
import unnamed.getDrawable
import unnamed.getTransitionPair
import unnamed.setOnClick

internal class DashboardBannerListCellDelegate(
    private val dashboardBannerPhotoDelegate: BannerHolder,
    private val onBannerClick: (position: Int, transitionNamePair: Pair<View, String>) -> Unit
) : BaseViewHolderAdapter<Countable>(R.layout.cell_banner_card) {

    override fun onBindCell(
        item: Countable,
        holder: RecyclerView.ViewHolder
    ) {
        // The item must be a DashboardBannerItem, or the cast throws ClassCastException.
        val cell = item as DashboardBannerItem
        val viewHolder = holder as CellViewHolder

        val itemView = viewHolder.itemView

        val cardView = itemView.findViewById<MaterialCardView>(R.id.bannerCardView)
        val dashboardBannerGroup = cell.dashboardBannerGroup

        with(cardView) {
            // The name is keyed by group id, so group 7 gives "dashboard_banner_transition_7".
            // This lets a shared-element transition match this card.
            transitionName = "dashboard_banner_transition_${dashboardBannerGroup.id}"
            // A viewed group gets a transparent stroke. An unviewed one is outlined in the accent
            // color.
            strokeColor = if (dashboardBannerGroup.isViewed) getColor(R.color.transparent)
            else getColor(R.color.second_accent)
            setOnClick {
                // The position is read at click time rather than bind time, so it still holds
                // after items move without a rebind. -1 is RecyclerView.NO_POSITION, for example
                // while the holder is being removed, and such clicks are ignored.
                val adapterPosition = viewHolder.adapterPosition
                if (adapterPosition == -1) return@setOnClick

                onBannerClick(
                    adapterPosition,
                    findViewById<MaterialCardView>(R.id.bannerCardView).getTransitionPair()
                )
            }
        }

        itemView.findViewById<FrameLayout>(R.id.frameLayout).apply {
            // The background is set again on every bind.
            background = itemView.getDrawable(R.drawable.bg_do_not_active_r8)
        }

        itemView.findViewById<AppCompatTextView>(R.id.bannerShortTextView).apply {
            text = dashboardBannerGroup.header
        }

        val bannerImageUrl = dashboardBannerGroup.imageUrl

        with(itemView.findViewById<AppCompatImageView>(R.id.bannerImageView)) {
            // The URL-based signature lets Glide cache each banner image by its address
            Glide.with(context)
                .load(dashboardBannerPhotoDelegate.listener.buildUrl(bannerImageUrl))
                .transform(CenterCrop(), RoundedCorners(context.dpToPx(16)))
                .signature(ObjectKey(bannerImageUrl))
                .into(this)
        }
    }
}
