/*
 * Fills an item list for the More screen in a fixed order: an optional banner made from the first
 * analyzes banner, then the main cell, then an FAQ cell when the toggle allows it.
 */
package ru.syrivel.lk.more.model

import unnamed.ItemListener
import unnamed.ConfigurableBannerCell
import unnamed.FaqBannerCell
import unnamed.FeatureToggles
import unnamed.MoreMainCell
import unnamed.MoreMainCellData
import unnamed.addCell

internal class CombinedMoreDataCellsBuilder(
    private val state: MoreMainCellData,
    private val data: FeatureToggles,
) : (ItemListener) -> Unit {
    override fun invoke(cellList: ItemListener) {
        cellList.addCell(
            if (state.analyzesBanners.isNotEmpty()) {
                ConfigurableBannerCell(state.analyzesBanners.first(), false)
            } else {
                null
            }
        )

        cellList.onItemSelected(MoreMainCell(state))

        // takeIf yields null when faqBanner is false, so addCell receives null.
        cellList.addCell(
            data.faqBanner.takeIf { it }?.let { FaqBannerCell() },
        )
    }
}
