/*
 * Shows referral service items as a vertical stack of inflated rows, rebuilt on each setup call.
 * Each row gets its text, a divider unless it is last, a status-coloured circle and text, and a
 * top gap unless it is first.
 */
package ru.syrivel.lk.referrals.details.view.compound

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.custom.CircleView
import ru.syrivel.lk.domain.referrals.detail.model.ReferralViewModel
import unnamed.dpToPx
import unnamed.getColor
import unnamed.inflateView
import unnamed.setMarginsRelative
import unnamed.setVisibleIf

internal class ReferralServiceListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val itemSpacing = dpToPx(12)
    private val grayTextColor = getColor(R.color.text_gray)
    private val activeColor = getColor(R.color.black)

    init {
        orientation = VERTICAL
    }

    fun setup(serviceList: List<ReferralViewModel.ServicesList.ServiceItem>) {

        // Clearing first makes a repeated setup replace the rows instead of appending, and keeps
        // child indices equal to list indices.
        if (childCount > 0)
            removeAllViews()

        serviceList.forEachIndexed { index, item ->
            inflateView(
                R.layout.view_referral_services_list_item,
                attachToRoot = true
            )
            // Relies on the row just inflated into this emptied layout sitting at the same index
            // as its item.
            val itemView = getChildAt(index)

            itemView.findViewById<TextView>(R.id.itemTextView).text = item.text

            // For three items, indices 0 and 1 show a divider and index 2 does not.
            val showDivider = index != serviceList.lastIndex
            itemView.findViewById<View>(R.id.itemDivider).setVisibleIf(showDivider)

            val circleView = itemView.findViewById<CircleView>(R.id.itemCircleView)
            val textView = itemView.findViewById<TextView>(R.id.itemTextView)

            // Active rows are black with strike-through cleared, while Done rows are gray and
            // struck through.
            when (item.status) {
                ReferralViewModel.ServicesList.Status.Active -> {
                    circleView.paint.color = activeColor
                    // The circle's paint is changed directly, so it is invalidated to redraw with
                    // the new colour.
                    circleView.invalidate()
                    textView.setTextColor(activeColor)
                    textView.paintFlags = textView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                }
                ReferralViewModel.ServicesList.Status.Done -> {
                    circleView.paint.color = grayTextColor
                    circleView.invalidate()
                    textView.setTextColor(grayTextColor)
                    textView.paintFlags = textView.paintFlags.or(Paint.STRIKE_THRU_TEXT_FLAG)
                }
            }

            // Spacing goes only between rows, so three items give two gaps of itemSpacing.
            if (index != 0) {
                itemView.setMarginsRelative(
                    top = itemSpacing,
                )
            }
        }
    }
}
