/*
 * Card widget that inflates its own layout and takes corner radius and elevation from dimension
 * resources. It fills a title, a description and an action button from a Config.
 */
package ru.syrivel.lk.recommendations.vaccination.screen.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import kotlinx.android.synthetic.main.view_vaccination.view.*
import ru.avapeter.selfservice.R
import unnamed.VaccinationData
import unnamed.ViewUtils2.getDimension
import unnamed.setOnClickAction

class VaccinationView(context: Context, set: AttributeSet?) :
    CardView(context, set, 0) {

    /**
     * One vaccination item together with the action its button runs; the action may be null.
     */
    class Config(
        val vaccination: VaccinationData,
        val onAction: (() -> Unit)?
    )

    private val titleView: AppCompatTextView
        get() = vaccinationCardTitle
    private val descriptionView: AppCompatTextView
        get() = vaccinationCardDescription
    private val actionButton: AppCompatButton
        get() = vaccinationCardActionButton

    /**
     * Inflating into this card adds the layout's views as its children, which the accessors above
     * then find.
     */
    init {
        inflate(context, R.layout.view_vaccination, this)
        radius = getDimension(R.dimen.cards_corners_radius)
        elevation = getDimension(R.dimen.card_elevation_normal)
    }

    /**
     * Each call overwrites both texts and the button's action, so a reused card shows only the
     * latest Config.
     */
    fun setup(config: Config) {
        titleView.text = config.vaccination.title
        descriptionView.text = config.vaccination.description

        actionButton.setOnClickAction(config.onAction)
    }
}
