/*
 * Binds one price row of a RecyclerView list. It casts the generic item to a price cell, shows its
 * formatted price and makes the hint button open a PriceInfoBalloon for that cell. When the cell
 * carries a bottom padding in dp, it also applies that padding to the bonus info view.
 */
package ru.syrivel.lk.appointments.details.view.adapter.delegates

import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.cell_appointment_detail_price.view.bonusInfo
import kotlinx.android.synthetic.main.cell_appointment_detail_price.view.priceHintButton
import kotlinx.android.synthetic.main.cell_appointment_detail_price.view.priceTextView
import ru.avapeter.selfservice.R
import unnamed.AppointmentDetailPriceCell
import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.ViewUtils2.dpToPx
import unnamed.ViewUtils2.setOnClick

class PriceCellDelegate : BaseViewHolderAdapter<Countable>(R.layout.cell_appointment_detail_price) {

    override fun onBindCell(item: Countable, holder: RecyclerView.ViewHolder) {
        // The cast throws if the adapter routes any other Countable here, so only price cells may
        // reach this delegate.
        val cell = item as AppointmentDetailPriceCell
        with((holder as CellViewHolder).itemView) {
            priceTextView.text = cell.formattedPriceWithInfo.price
            // The listener is set on every bind, so it always refers to the cell currently shown
            // in this row.
            priceHintButton.setOnClick { PriceInfoBalloon(this, cell).currentValue() }
            // When paddingBottomDp is null, the bonus info padding is left as it is; the other
            // three sides are passed back unchanged, so only the bottom is replaced, after
            // conversion from dp to pixels.
            cell.paddingBottomDp?.let { paddingDp ->
                bonusInfo.updatePadding(
                    left = bonusInfo.paddingLeft,
                    top = bonusInfo.paddingTop,
                    right = bonusInfo.paddingRight,
                    bottom = dpToPx(paddingDp)
                )
            }
        }
    }
}
