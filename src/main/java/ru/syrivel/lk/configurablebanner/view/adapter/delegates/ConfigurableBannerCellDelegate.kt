/*
 * Binds one banner cell into its layout view. It fills the title, body text, card color and image
 * from the cell's model, and sets the view's transition name from the banner id. The two click
 * handlers report back through the constructor callbacks: a tap on the banner hands over the
 * model's transition target, the title and a transition pair, and the close button hands over the
 * id and title. The bottom margin follows the cell's cutBottomMargin flag.
 */
package ru.syrivel.lk.configurablebanner.view.adapter.delegates

import android.graphics.Color
import android.view.View
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.cell_configurable_banner.view.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.glide.GlideUrlBuilder
import unnamed.CellItem
import unnamed.CellViewHolder
import unnamed.ConfigurableBannerCell
import unnamed.BaseViewHolderAdapter
import unnamed.NavigationTarget
import unnamed.PlaceholderProvider
import unnamed.ViewUtils2.getDimensionPixelSize
import unnamed.getTransitionPair
import unnamed.setMarginsRelative
import unnamed.setOnClick
import unnamed.toPixels

class ConfigurableBannerCellDelegate(
    private val glideUrlBuilder: GlideUrlBuilder,
    private val onBannerClick: (NavigationTarget, String, Pair<View, String>) -> Unit,
    private val onCloseClick: (Long, String) -> Unit
) : BaseViewHolderAdapter<CellItem>(R.layout.cell_configurable_banner) {

    override fun onBindCell(item: CellItem, holder: CellViewHolder) {
        // The cast assumes every item passed here is a ConfigurableBannerCell; any other CellItem
        // throws ClassCastException.
        val cellItem = item as ConfigurableBannerCell
        val bannerHeader = cellItem.model
        holder.itemView.run {

            // The name includes the banner id, so two bound banners never share a transition name.
            transitionName = "conf_banner_transition_${bannerHeader.id}"

            captionTextView.text = bannerHeader.title
            descriptionTextView.text = bannerHeader.body
            // runCatching catches whatever Color.parseColor throws for a null or badly formatted
            // string, so such a value uses the fallback instead of crashing the bind.
            val color = kotlin.runCatching { Color.parseColor(bannerHeader.backgroundColor) }.getOrElse { context.toPixels(R.color.background_light) }
            rootCardView.setCardBackgroundColor(color)

            Glide.with(context)
                    .load(bannerHeader.imageUrl?.let(glideUrlBuilder::buildUrl))
                    .placeholder(PlaceholderProvider.provideValue())
                    .into(customBannerImageView)

            setOnClick {
                // The model is read when the tap happens; with no transition the tap does nothing.
                cellItem.model.transition?.let {
                    val transitionPair = getTransitionPair()
                    onBannerClick(it, cellItem.model.title, transitionPair)
                }
            }
            сloseButton.setOnClick {
                onCloseClick(cellItem.model.id, cellItem.model.title)
            }

            // The margin is set on every bind in both cases, so a view rebound from a cut cell
            // does not keep its zero margin.
            val bottomMargin = getDimensionPixelSize(if (cellItem.cutBottomMargin) R.dimen.default_margin_zero else R.dimen.default_margin_ver)
            setMarginsRelative(bottom = bottomMargin)
        }
    }
}
