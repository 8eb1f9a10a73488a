/*
 * Compound input field that inflates its own layout and configures the inner edit text, hint and
 * unit label from XML attributes. All attribute reading happens once in init. Without attrs, the
 * layout keeps its own defaults and no length filter is applied.
 */
package ru.syrivel.lk.pediatrics.growth.detail.view

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.android.synthetic.main.view_pediatrics_growth_detail_measure.view.*
import ru.avapeter.selfservice.R
import unnamed.setEndDrawable

/**
 * Поле ввода одного значения замера.
 *
 * Настраивается атрибутами стиля: подсказка, иконка в конце поля,
 * признак недоступности для ввода, максимальная длина (по умолчанию 30)
 * и единица измерения.
 */
class PediatricsGrowthMeasureItemView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    init {
        inflate(context, R.layout.view_pediatrics_growth_detail_measure, this)

        if (attrs != null) {
            val styledAttrs =
                context.obtainStyledAttributes(
                    attrs,
                    R.styleable.PediatricsGrowthMeasureItemView
                )

            // By index as read here, 0 is the hint, 1 the end drawable, 2 the read-only flag, 3
            // the maximum length (30 when absent) and 4 the unit text.
            growthMeasureEditText.setEndDrawable(styledAttrs.getDrawable(1))
            val maxLenght = styledAttrs.getInt(3, 30)
            // Replaces any filters the layout set on the edit text with a single length limit.
            growthMeasureEditText.filters = arrayOf(InputFilter.LengthFilter(maxLenght))
            growthMeasureTIL.hint = styledAttrs.getText(0)
            growthMeasureUnitTextView.text = styledAttrs.getText(4)


            // Both the edit text and its container lose focusability, in both normal and touch
            // mode, so the field cannot take keyboard input.
            if (styledAttrs.getBoolean(2, false) == true) {
                growthMeasureEditText.isFocusable = false
                growthMeasureTIL.isFocusable = false
                growthMeasureEditText.isFocusableInTouchMode = false
                growthMeasureTIL.isFocusableInTouchMode = false
            }

            // The typed array must be recycled after the last read from it.
            styledAttrs.recycle()
        }
    }
}
