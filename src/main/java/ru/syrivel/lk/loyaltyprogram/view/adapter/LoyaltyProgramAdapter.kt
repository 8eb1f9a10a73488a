package ru.syrivel.lk.loyaltyprogram.view.adapter

import renrerel.kotlin.datetime.DateTimeFormatter
import ru.syrivel.lk.common.view.adapter.delegates.NextPageErrorCellDelegate
import ru.syrivel.lk.loyaltyprogram.view.adapter.delegates.LoyaltyProgramListMoreCellDelegate
import unnamed.ItemDiffCallback
import unnamed.ItemsAdapter
import unnamed.LoadingCell
import unnamed.LoyaltyBonusCellDelegate
import unnamed.LoyaltyOperationCellDelegate
import unnamed.LoyaltyProgramInfoCellDelegate
import unnamed.LoyaltyProgramLastOperationsHeader
import unnamed.NextPageProgressDelegate
import unnamed.SpaceDividerCell2
import unnamed.ZeroDataCell3

/**
 * onLoadMore drives both the load-more cell and the next-page error cell, and onBonusClick drives
 * both the info cell and the bonus cell, so each pair runs the same callback.
 */
class LoyaltyProgramAdapter(
    onBonusClick: () -> Unit,
    onDetailsClick: () -> Unit,
    onLoadMore: () -> Unit,
    onHelpButtonClick: () -> Unit,
    formatter: DateTimeFormatter
) : ItemsAdapter(ItemDiffCallback()) {

    init {
        addDelegate(LoadingCell(displayShimmer = true))
        addDelegate(LoyaltyProgramInfoCellDelegate(onDetailsClick = onDetailsClick, onBonusClick = onBonusClick))
        addDelegate(LoyaltyProgramLastOperationsHeader(helpButtonClick = onHelpButtonClick))
        addDelegate(NextPageErrorCellDelegate(loadMore = onLoadMore))
        addDelegate(NextPageProgressDelegate())
        addDelegate(LoyaltyOperationCellDelegate(formatter))
        addDelegate(LoyaltyProgramListMoreCellDelegate(onLoadMore))
        addDelegate(LoyaltyBonusCellDelegate(onBonusClick))
        // The empty-list cell gets a no-op action, so tapping it does nothing.
        addDelegate(ZeroDataCell3(onActionClick = {}))
        addDelegate(SpaceDividerCell2())
    }
}
