package ru.syrivel.lk.cuprum.common.view

import ru.syrivel.lk.domain.cuprum.model.CuprumBanner

import unnamed.EmptyResult
import unnamed.ResultSupplier

internal class ShowBannerDetailsAction(
    private val delegate: CuprumBannerCellDelegate,
    private val position: Int,
    private val banner: CuprumBanner.UpdateError
) : ResultSupplier<EmptyResult> {
    override fun currentValue(): EmptyResult {
        // Unlike OnBannerClickAction, the banner comes typed (an UpdateError) and is passed on
        // uncast, paired with its position.
        delegate.clickHandler.showBannerDetails(position to banner)
        return EmptyResult.INSTANCE
    }
}
