/*
 * Registers one delegate per cell kind for the loyalty program list. The screen's click callbacks
 * and date formatter go to the cells that use them, and ItemDiffCallback compares items when the
 * list updates.
 */
package ru.syrivel.lk.loyaltyprogram.view.adapter

import renrerel.kotlin.datetime.DateTimeFormatter
import ru.syrivel.lk.common.view.adapter.delegates.NextPageErrorCellDelegate
import ru.syrivel.lk.loyaltyprogram.view.adapter.delegates.LoyaltyProgramListMoreCellDelegate
import unnamed.ItemDiffCallback
import unnamed.ItemsAdapter
import unnamed.LoadingCell
import unnamed.LoyaltyProgramErrorCellDelegate
import unnamed.LoyaltyProgramListItemCellDelegate
import unnamed.LoyaltyProgramInfoCellDelegate
import unnamed.LoyaltyProgramLastOperationsHeader
import unnamed.NextPageProgressDelegate
import unnamed.SpaceDividerCell2
import unnamed.ZeroDataCell3

/**
 * onLoadMore drives both the load-more cell and the next-page error cell, so both run the same
 * callback.
 */
class LoyaltyProgramAdapter(
    onFeedbackClicked: () -> Unit,
    onInfoClicked: () -> Unit,
    onLoadMore: () -> Unit,
    onInfoClick: () -> Unit,
    dateTimeFormatter: DateTimeFormatter
) : ItemsAdapter(ItemDiffCallback()) {

    init {
        addDelegate(LoadingCell(animateOnBind = true))
        // On the info card, the details link and the support button run separate callbacks.
        addDelegate(LoyaltyProgramInfoCellDelegate(onLoyaltyProgramDetailsClick = onInfoClicked, onSupportClick = onFeedbackClicked))
        // The header's help button uses onInfoClick, a callback distinct from the onInfoClicked
        // given to the info card above.
        addDelegate(LoyaltyProgramLastOperationsHeader(onHelpButtonClick = onInfoClick))
        addDelegate(NextPageErrorCellDelegate(onRetryButtonClick = onLoadMore))
        addDelegate(NextPageProgressDelegate())
        addDelegate(LoyaltyProgramListItemCellDelegate(dateTimeFormatter))
        addDelegate(LoyaltyProgramListMoreCellDelegate(onLoadMore))
        addDelegate(LoyaltyProgramErrorCellDelegate())
        // The zero-data button gets an empty listener, so tapping it does nothing.
        addDelegate(ZeroDataCell3(onButtonClickListener = {}))
        addDelegate(SpaceDividerCell2())
    }
}
