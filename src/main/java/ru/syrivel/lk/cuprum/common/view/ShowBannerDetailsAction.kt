package ru.syrivel.lk.cuprum.common.view

import ru.syrivel.lk.domain.cuprum.model.CuprumBanner

import unnamed.EmptyResult
import unnamed.ResultSupplier

internal class ShowBannerDetailsAction(
    private val delegate: CuprumBannerCellDelegate,
    private val position: Int,
    private val banner: CuprumBanner
) : ResultSupplier {
    override fun get(): Any {
        // Unlike OnBannerClickAction, any CuprumBanner subtype is passed through uncast, paired
        // with its position.
        delegate.clickHandler.showBannerDetails(position to banner)
        return EmptyResult.VALUE
    }
}
