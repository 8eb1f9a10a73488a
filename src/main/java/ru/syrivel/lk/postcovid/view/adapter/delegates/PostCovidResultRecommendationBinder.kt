/*
 * When invoked, it attaches the delegate's onRecommendationClick to the recommendation button. The
 * handler is read once at binding, so a later change to it is not picked up.
 */
package ru.syrivel.lk.postcovid.view.adapter.delegates

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import ru.avapeter.selfservice.R
import unnamed.setOnClickAction

internal class PostCovidResultRecommendationBinder(
    private val view: View,
    private val delegate: PostCovidResultCellDelegate
) : () -> Unit {

    override fun invoke() {
        view.findViewById<AppCompatButton>(R.id.postcovidResultRecommendationButton).setOnClickAction(delegate.onRecommendationClick)
    }
}
