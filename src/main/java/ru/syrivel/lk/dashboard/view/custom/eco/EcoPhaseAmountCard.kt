/*
 * Custom card that inflates its layout into itself and fills an icon, a description and an
 * optional amount from its EcoPhaseAmountCard XML attributes. The init block reads the attributes
 * once. A missing icon or description makes construction throw, while the amount can also be set
 * later through setAmountText. Child views are reached through findCachedViewById, which stores
 * each lookup in viewCache so that repeated updates skip the tree search.
 */
package ru.syrivel.lk.dashboard.view.custom.eco

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import ru.avapeter.selfservice.R

class EcoPhaseAmountCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    /**
     * Maps view ids to child views already found; nothing clears it, and the children are inflated
     * only once in init.
     */
    private val viewCache = LinkedHashMap<Int, View>()

    init {
        // Inflation has to come first, since every lookup below searches the children it adds to
        // this frame.
        inflate(context, R.layout.view_eco_phase_details_card, this)

        val a = context.obtainStyledAttributes(attrs, R.styleable.EcoPhaseAmountCard, 0, 0)

        findCachedViewById<AppCompatImageView>(R.id.cardIcon)
            .also {
                // The icon goes into the image view's background, not its image source; an absent
                // attribute aborts construction.
                if (a.hasValue(R.styleable.EcoPhaseAmountCard_icon))
                    a.getDrawable(R.styleable.EcoPhaseAmountCard_icon)!!
                        .also { drw -> it.background = drw }
                else throw IllegalArgumentException("Attribute not defined in set.")
            }

        findCachedViewById<AppCompatTextView>(R.id.cardDescription)
            .also {
                if (a.hasValue(R.styleable.EcoPhaseAmountCard_description))
                    // A value that cannot be read as text gives null here and throws a different
                    // exception than an absent attribute.
                    a.getString(R.styleable.EcoPhaseAmountCard_description)?.also { str ->
                        it.text = str
                    } ?: throw IllegalStateException("Attribute value could not be coerced to String.")
                else throw IllegalArgumentException("Attribute not defined in set.")
            }
        // -1 marks a missing amount, so amount="-1" in XML also leaves the text unset;
        // amount="250" shows "250".
        a.getInteger(R.styleable.EcoPhaseAmountCard_amount, -1)
            .takeIf { it != -1 }
            ?.let { setAmountText(it) }

        a.recycle()

    }

    fun setAmountText(amount: Int) {
        findCachedViewById<AppCompatTextView>(R.id.cardAmount).text = amount.toString()
    }

    // Looks a child view up once and keeps it in the cache for later calls.
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedViewById(id: Int): T {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view as T
    }

}
