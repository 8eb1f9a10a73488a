/*
 * Binds a discount card cell to its view holder. The card type picks the card's background colour,
 * text and icon, and every card gets the click callback passed to the constructor.
 */
package ru.syrivel.lk.appointments.make.schedule.view.adapter.delegates

import android.graphics.Color
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.schedule.view.adapter.cells.ScheduleDiscountCardCell
import unnamed.CellViewHolder
import unnamed.BaseViewHolderAdapter
import unnamed.setOnClick

class ScheduleDiscountsCardCellDelegate(val onCardClick: () -> Unit) : BaseViewHolderAdapter<ScheduleDiscountCardCell>(R.layout.cell_schedule_discount_card) {

    /**
     * Each branch sets all three views, so a holder reused for the other card type has every value
     * overwritten.
     */
    override fun onBindCell(cell: ScheduleDiscountCardCell, holder: CellViewHolder) {
        with(holder as CellViewHolder) {
            when (cell.cardType) {
                // The not-available type shows the not-available string with the large info icon;
                // the other-day type below uses the green info icon.
                ScheduleDiscountCardCell.ScheduleDiscountCardType.VIEW_TYPE_NA -> {
                    (findCachedViewById(R.id.discountCardView) as CardView).setCardBackgroundColor(Color.parseColor("#FFF2EE"))
                    (findCachedViewById(R.id.discountCardTextView) as AppCompatTextView).text =
                            containerView.context.getString(R.string.schedule_discount_card_not_available)
                    (findCachedViewById(R.id.discountCardImageView) as AppCompatImageView).setImageResource(R.drawable.ic_info_large)
                }
                ScheduleDiscountCardCell.ScheduleDiscountCardType.VIEW_TYPE_OTHER_DAY -> {
                    (findCachedViewById(R.id.discountCardView) as CardView).setCardBackgroundColor(Color.parseColor("#ECFBDA"))
                    (findCachedViewById(R.id.discountCardTextView) as AppCompatTextView).text =
                            containerView.context.getString(R.string.schedule_discount_card_other_day)
                    (findCachedViewById(R.id.discountCardImageView) as AppCompatImageView).setImageResource(R.drawable.ic_info_green)
                }
            }
            (findCachedViewById(R.id.discountCardView) as CardView).setOnClick { onCardClick() }
        }
    }
}
