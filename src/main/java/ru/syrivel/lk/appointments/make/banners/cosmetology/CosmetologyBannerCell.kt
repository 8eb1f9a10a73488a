/*
 * Binds the cosmetology banner row. Each bind names the banner view's transition and installs a
 * click handler that opens the stories through CosmetologyBannerStoriesOpener with this cell's
 * onStoriesOpen callback. The bound item itself is never read.
 */
package ru.syrivel.lk.appointments.make.banners.cosmetology

import android.view.View
import kotlinx.android.synthetic.main.cell_cosmetology_banner.view.cosmetologyBanner
import ru.avapeter.selfservice.R
import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStoriesNavigationData
import unnamed.BaseViewHolderAdapter
import unnamed.BinaryTransform
import unnamed.CellViewHolder
import unnamed.CosmetologyBannerItem
import unnamed.setOnClick

class CosmetologyBannerCell(
        val onStoriesOpen: BinaryTransform<in FullScreenStoriesNavigationData, in Pair<out View, String>, Unit>
): BaseViewHolderAdapter<CosmetologyBannerItem>(
        R.layout.cell_cosmetology_banner
) {

    override fun onBindCell(cell: CosmetologyBannerItem, viewHolder: CellViewHolder) = with(viewHolder.itemView) {
        // A new opener is made on every bind from this cell, the holder being bound and its item
        // view, and its currentValue becomes the click handler.
        cosmetologyBanner.setOnClick(CosmetologyBannerStoriesOpener(this@CosmetologyBannerCell, viewHolder, this)::currentValue)
        cosmetologyBanner.transitionName = "cosmetology_banner_transition"
    }
}
