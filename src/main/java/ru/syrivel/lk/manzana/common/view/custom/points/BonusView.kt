/*
 * A text view styled as a small bonus badge: construction sets the background, padding, centered
 * small medium-weight text and the active icon at the end. Later, setIsActive swaps the end icon
 * and the text color together, so the two states never mix. Both colors and both drawables are
 * resolved once into fields, so toggling reuses them.
 */
package ru.syrivel.lk.manzana.common.view.custom.points

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import ru.avapeter.selfservice.R

import unnamed.applyTextAppearanceResCompat
import unnamed.dpToPx
import unnamed.getColor
import unnamed.getDrawable
import unnamed.getFont
import unnamed.ViewUtils2.setCompoundDrawables

class BonusView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs, 0) {
    private val inactiveTextColor = getColor(R.color.text_disabled_action)

    private val activeTextColor = getColor(R.color.second_accent)

    private val inactiveIcon = getDrawable(R.drawable.ic_bonus_inactive)

    private val activeIcon = getDrawable(R.drawable.ic_bonus_active)


    init {
        val horizontalPadding = dpToPx(8)

        background = getDrawable(R.drawable.bg_bonus)
        compoundDrawablePadding = dpToPx(3)
        // The badge starts with the active icon, but no text color is set here, so until
        // setIsActive runs the color comes from the theme or the text appearance applied below.
        setCompoundDrawables(
                end = activeIcon
        )
        setPadding(
                horizontalPadding,
                dpToPx(4),
                horizontalPadding,
                dpToPx(3)
        )

        applyTextAppearanceResCompat(R.style.TextInterface_Small)
        typeface = getFont(R.font.medium)
        textAlignment = TEXT_ALIGNMENT_CENTER
    }

    fun setIsActive(isActive: Boolean) {
        if (isActive) {
            setCompoundDrawables(
                    end = activeIcon
            )

            setTextColor(activeTextColor)
        } else {
            setCompoundDrawables(
                    end = inactiveIcon
            )

            setTextColor(inactiveTextColor)
        }
    }

    fun setupBonusText(bonusText: String) {
        setText(bonusText)
    }
}
