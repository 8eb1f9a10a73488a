package ru.syrivel.lk.recommendations.diagnosis.common.view.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import ru.avapeter.selfservice.R
import unnamed.dpToPx
import unnamed.getDrawable

/**
 * A vertical card with a rounded light orange background. Its first child is a bold large title
 * view, and callers add more rows under it.
 */
class FactorsListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr){

    /**
     * This is public so that callers can set the title text.
     */
    val titleView = AppCompatTextView(context,null).apply {
        setTextAppearance(context,R.style.TextInterface_Large_Bold)
    }

    init {
        orientation = VERTICAL
        background = getDrawable(R.drawable.bg_card_light_orange_corners_16)
        // setPadding takes pixels in left, top, right, bottom order. Here the card gets 16dp on
        // the top and sides and 8dp at the bottom.
        val paddingTop = dpToPx( 16)
        val paddingLeft = dpToPx( 16)
        val paddingBottom = dpToPx( 8)
        setPadding(paddingLeft,paddingTop,paddingLeft,paddingBottom)
        addView(titleView)

    }
}
