/*
 * Wraps a banner click as a ResultSupplier: each currentValue call forwards the banner to the
 * delegate's click handler.
 */
package ru.syrivel.lk.cuprum.common.view

import ru.syrivel.lk.domain.cuprum.model.CuprumBanner

import unnamed.EmptyResult
import unnamed.ResultSupplier

internal class OnBannerClickAction(
    private val delegate: CuprumBannerCellDelegate,
    private val banner: CuprumBanner
) : ResultSupplier<EmptyResult> {
    override fun currentValue(): EmptyResult {
        // The banner must be a CuprumBanner.Data, or the cast throws ClassCastException before the
        // handler runs.
        delegate.clickHandler.onBannerClick(banner as CuprumBanner.Data)
        return EmptyResult.INSTANCE
    }
}
