/*
 * Displays a counter inside an inflated badge layout and caps it at three digits. init gives the
 * inner text view its background, taken from a styled attribute or a default drawable. setNumber
 * writes the formatted value into that same view. The view is looked up once and then cached.
 */
package ru.syrivel.lk.common.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import ru.avapeter.selfservice.R
import kotlin.math.pow

class NotificationBadge(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    private val viewCache = mutableMapOf<Int, View>()

    /**
     * With NUMBER_CHARS_PERMITTED = 3, this is 10^3 - 1 = 999.
     */
    private val maxNotOverflowedInt: Int
        get() = 10.0.pow(NUMBER_CHARS_PERMITTED).toInt() - 1

    init {
        inflate(context, R.layout.view_notification_badge, this)
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.NotificationBadge).apply {
                val outerBadgeTextView = getInnerBadgeTextView() as AppCompatTextView
                outerBadgeTextView.background = (getDrawable(0)
                    ?: ContextCompat.getDrawable(context, R.drawable.bg_notification_badge))
            }.recycle()
        }
    }

    fun getInnerBadgeTextView(): View? {
        var view = viewCache[R.id.innerBadgeText]
        if (view == null) {
            view = findViewById<View>(R.id.innerBadgeText)
            if (view != null) {
                viewCache[R.id.innerBadgeText] = view
            }
        }
        return view
    }

    /**
     * Examples: 1500 shows "999+", 42 shows "42", and zero or any negative value shows "0".
     */
    fun setNumber(value: Int) {
        (getInnerBadgeTextView() as AppCompatTextView).text = when {
            value > 0 -> if (value > maxNotOverflowedInt) {
                "$maxNotOverflowedInt+"
            } else {
                value.toString()
            }
            else -> "0"
        }
    }

    companion object {
        private const val NUMBER_CHARS_PERMITTED = 3
    }

}
