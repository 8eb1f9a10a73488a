/*
 * Shows the price text in the price cell of the confirmation screen. Tapping the hint button first
 * calls the constructor callback. It then builds a tooltip, puts the item's payment info into it
 * and shows it below the price.
 */
package ru.syrivel.lk.appointments.make.confirm.view.adapter.delegates

import androidx.recyclerview.widget.RecyclerView
import com.skydoves.balloon.Balloon
import kotlinx.android.synthetic.main.cell_confirm_appointment_price.view.*
import kotlinx.android.synthetic.main.view_balloon.view.balloonTextView
import ru.avapeter.selfservice.R
import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.ConfirmAppointmentPriceItem
import unnamed.setOnClick

class ConfirmAppointmentPriceCellDelegate(
    private val onPriceHintClick: () -> Unit
) : BaseViewHolderAdapter<Countable>(R.layout.cell_confirm_appointment_price) {

    override fun onBindCell(cell: Countable, holder: RecyclerView.ViewHolder) {
        // Assumes only ConfirmAppointmentPriceItem cells reach this delegate; any other type makes
        // the cast throw.
        val priceInfo = cell as ConfirmAppointmentPriceItem
        holder as CellViewHolder

        holder.itemView.run {
            priceTextView.text = priceInfo.price
            priceHintButton.setOnClick {
                onPriceHintClick()
                val tooltipBuilder = Balloon.Builder(holder.itemView.context)
                    .setLayout(R.layout.view_balloon)
                    .setDismissWhenTouchOutside(false)
                    .setBackgroundColor(holder.itemView.resources.getColor(R.color.transparent))
                    .also { it.build() }
                    .build()

                // The tooltip's content comes from view_balloon, so its text view is filled here
                // before the tooltip is shown.
                tooltipBuilder.getContentView().balloonTextView.text = priceInfo.paymentInfo

                tooltipBuilder.showAlignBottom(
                    priceTextView
                )
            }
        }
    }

}
