/*
 * Binds the main cell of the "more" screen. It casts the item and holder, then sets count badges
 * and shows or hides cards from the cell's data. It also attaches one of the constructor's click
 * callbacks to each card. The payments banner is handled apart from the others: it both shows or
 * hides itself and sets or clears its click, so a recycled holder keeps no listener from an
 * earlier bind.
 */
package ru.syrivel.lk.more.adapter.delegates

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.custom.NotificationBadge

import unnamed.BaseViewHolderAdapter
import unnamed.Countable
import unnamed.CellItem
import unnamed.CellViewHolder
import unnamed.MoreMainCell
import unnamed.clearClick
import unnamed.setGone
import unnamed.setOnClick
import unnamed.setVisible
import unnamed.setVisibleIf

class MoreMainCellDelegate(
    private val chatClick: () -> Unit,
    private val paymentsClick: () -> Unit,
    private val profileClick: () -> Unit,
    private val contactsClick: () -> Unit,
    private val testsClick: () -> Unit,
    private val storiesClick: () -> Unit,
    private val cuprumClick: () -> Unit,
    private val recommendationsClick: () -> Unit
) : BaseViewHolderAdapter<Countable>(
    R.layout.cell_more_main
) {
    override fun onBindCell(cell: Countable, viewHolder: RecyclerView.ViewHolder) {
        // Both casts throw ClassCastException for any other Countable or ViewHolder type.
        cell as MoreMainCell
        viewHolder as CellViewHolder
        val data = cell.data
        viewHolder.containerView.findViewById<NotificationBadge>(R.id.chatUnviewedIndicator)
            .setNumber(data.chatCount.toInt())
        viewHolder.containerView.findViewById<NotificationBadge>(R.id.testsUnviewedIndicator)
            .setNumber(data.testsCount)

        // A count badge gets its number and is shown only for a count above zero; for example, a
        // chatCount of 0 still sets number 0 but hides the badge, while 2 sets 2 and shows it.
        viewHolder.containerView.findViewById<NotificationBadge>(R.id.chatUnviewedIndicator)
            .setVisibleIf(data.chatCount.toInt() > 0)
        viewHolder.containerView.findViewById<NotificationBadge>(R.id.testsUnviewedIndicator)
            .setVisibleIf(data.testsCount > 0)
        viewHolder.containerView.findViewById<NotificationBadge>(R.id.recommendationsUnviewedIndicator)
            .setVisibleIf(data.recommendationsCount > 0)
        viewHolder.containerView.findViewById<NotificationBadge>(R.id.recommendationsUnviewedIndicator)
            .setNumber(data.recommendationsCount)

        // These four cards' visibility follows data flags, but their click listeners are attached
        // further down on every bind, whether shown or hidden.
        viewHolder.containerView.findViewById<CardView>(R.id.recommendationsNavigationCardView)
            .setVisibleIf(data.recommendationsVisible)
        viewHolder.containerView.findViewById<CardView>(R.id.chatBannerCardView)
            .setVisibleIf(data.chatBannerVisible)
        viewHolder.containerView.findViewById<CardView>(R.id.testsBannerCardView)
            .setVisibleIf(data.testsBannerVisible)
        viewHolder.containerView.findViewById<CardView>(R.id.storiesCardView)
            .setVisibleIf(data.storiesVisible)

        // Hiding the payments card also hides its badge and clears the click, so the badge can't
        // stay visible from an earlier bind of this recycled holder.
        viewHolder.containerView.findViewById<CardView>(R.id.paymentsBannerCardView).apply {
            if (data.paymentsBannerVisible) {
                this.setVisible()
                setOnClick(paymentsClick)
                // The badge needs both the alert flag and a positive count; with paymentsAlert
                // false it stays hidden even when paymentsCount is 5.
                viewHolder.containerView.findViewById<NotificationBadge>(R.id.paymentsUnviewedIndicator)
                    .setVisibleIf(data.paymentsAlert && data.paymentsCount.toInt() > 0)
                viewHolder.containerView.findViewById<NotificationBadge>(R.id.paymentsUnviewedIndicator)
                    .setNumber(data.paymentsCount.toInt())
            } else {
                this.setGone()
                viewHolder.containerView.findViewById<NotificationBadge>(R.id.paymentsUnviewedIndicator)
                    .setGone()
                clearClick()
            }
        }

        // These listeners are reassigned on each bind, so a recycled holder always ends up with
        // this delegate's current callbacks.
        viewHolder.containerView.findViewById<CardView>(R.id.chatBannerCardView).setOnClick(chatClick)
        viewHolder.containerView.findViewById<CardView>(R.id.profileBannerCardView)
            .setOnClick(profileClick)
        viewHolder.containerView.findViewById<CardView>(R.id.contactsBannerCardView)
            .setOnClick(contactsClick)
        // Opening the tests screen hides the unviewed-tests badge first
        viewHolder.containerView.findViewById<CardView>(R.id.testsBannerCardView)
            .setOnClick { viewHolder.containerView.findViewById<NotificationBadge>(R.id.testsUnviewedIndicator).setGone();testsClick() }
        viewHolder.containerView.findViewById<CardView>(R.id.storiesCardView)
            .setOnClick(storiesClick)
        viewHolder.containerView.findViewById<CardView>(R.id.cuprumScreenNavigationCardView)
            .setOnClick(cuprumClick)
        viewHolder.containerView.findViewById<CardView>(R.id.recommendationsNavigationCardView)
            .setOnClick(recommendationsClick)
        // Profile has no count: an unviewed profile shows a badge fixed at 1, and the number is
        // set only when that badge is shown.
        viewHolder.containerView.findViewById<NotificationBadge>(R.id.profileUnviewedIndicator)
            .setVisibleIf(!data.profileViewed)
        if (!data.profileViewed) {
            viewHolder.containerView.findViewById<NotificationBadge>(R.id.profileUnviewedIndicator)
                .setNumber(1)
        }
    }
}
