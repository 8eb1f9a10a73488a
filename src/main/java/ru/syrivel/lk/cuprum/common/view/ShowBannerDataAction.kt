package ru.syrivel.lk.cuprum.common.view

import ru.syrivel.lk.domain.cuprum.model.CuprumBanner

import unnamed.EmptyResult
import unnamed.ResultSupplier

internal class ShowBannerDataAction(
    private val delegate: CuprumBannerCellDelegate,
    private val position: Int,
    private val banner: CuprumBanner.Data
) : ResultSupplier<EmptyResult> {
    override fun currentValue(): EmptyResult {
        // Position and banner travel to the handler as one Pair; the caller gets only
        // EmptyResult.INSTANCE back.
        delegate.clickHandler.showBannerData(position to banner)
        return EmptyResult.INSTANCE
    }
}
