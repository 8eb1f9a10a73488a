/*
 * Shows a price information balloon above a price text view whenever its value is requested.
 * currentValue builds a Balloon from the view_balloon layout with a transparent background, fills
 * its text view with the cell's price information and anchors it to the priceTextView found inside
 * the given view.
 */
package ru.syrivel.lk.appointments.details.view.adapter.delegates

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.skydoves.balloon.Balloon
import ru.avapeter.selfservice.R
import unnamed.AppointmentDetailPriceCell
import unnamed.ResultSupplier

internal class PriceInfoBalloon(
    private val view: View,
    private val cell: AppointmentDetailPriceCell
) : ResultSupplier<Unit> {

    override fun currentValue() {
        Balloon.Builder(view.context)
            .setLayout(R.layout.view_balloon)
            .setDismissWhenTouchOutside(false)
            .setBackgroundColor(view.resources.getColor(R.color.transparent))
            .apply { build() }
            .build()
            .apply {
                bodyWindow.contentView.findViewById<TextView>(R.id.balloonTextView).text = cell.formattedPriceWithInfo.information
            }
            .apply { showAlignTop(priceTextView()) }
    }

    /**
     * Looked up inside the wrapped view each time the balloon is shown.
     */
    private fun priceTextView() = view.findViewById<AppCompatTextView>(R.id.priceTextView)

}
