/*
 * Text view that shows a discount title as a centred green badge. It is styled once at
 * construction, then shown or hidden for each discount it is given.
 */
package ru.syrivel.lk.appointments.common.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.appointments.common.AppointmentDiscountInfo

import unnamed.applyTextAppearanceResCompat
import unnamed.dpToPx
import unnamed.getDrawable
import unnamed.getFont
import unnamed.setGone
import unnamed.setVisible

class AppointmentsPercentDiscountView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs, 0) {

    init {
        background = getDrawable(R.drawable.bg_green_card_radius_6)
        // 8 dp of padding left and right and 4 dp top and bottom, converted to pixels.
        setPadding(dpToPx(8), dpToPx(4), dpToPx(8), dpToPx(4))
        applyTextAppearanceResCompat(R.style.TextInterface_Small_Green)
        typeface = getFont(R.font.medium)
        textAlignment = TEXT_ALIGNMENT_CENTER
    }

    fun setDiscountText(discountInfo: AppointmentDiscountInfo?) {
        val discountText = discountInfo?.title
        // A null discount, a null title and a blank title all hide the view, so callers can pass
        // the value unchecked. For example, a title of only spaces gives GONE.
        if (!discountText.isNullOrBlank()) {
            setVisible()
            text = discountText
        } else {
            setGone()
        }
    }
}
