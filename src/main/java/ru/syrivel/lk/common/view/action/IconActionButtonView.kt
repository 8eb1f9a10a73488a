/*
 * Compound view with an icon, a title, an optional subtitle and an alert badge, inflated from its
 * own layout. Child views are found by id on first use and then cached. XML attributes set the
 * first state once in init, and setup later overwrites every part from a configuration object.
 */
package ru.syrivel.lk.common.view.action

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import ru.avapeter.selfservice.R

import unnamed.IconActionButtonConfiguration
import unnamed.Styleables
import unnamed.inflateView
import unnamed.setGone
import unnamed.setVisible
import unnamed.setVisibleIf

class IconActionButtonView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    /**
     * Only views that were found are stored; a missing id is not cached, so each access searches
     * for it again.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    private val iconView: ImageView
        get() = findCachedView(R.id.iconActionButtonIcon) as AppCompatImageView

    private val titleView: TextView
        get() = findCachedView(R.id.iconActionButtonTitle) as AppCompatTextView

    private val subtitleView: TextView
        get() = findCachedView(R.id.iconActionButtonSubtitle) as AppCompatTextView

    private val badge: AppCompatImageView
        get() = findCachedView(R.id.iconActionButtonIconBadge) as AppCompatImageView

    fun findCachedView(id: Int): View? {
        val view = viewCache[id]
        if (view == null) {
            val newView = findViewById<View>(id)
            if (newView != null) {
                viewCache[id] = newView
                return newView
            }
            return null
        }
        return view
    }

    init {
        // Inflation must come before the attribute block, because the child views it writes to
        // come from this layout.
        inflateView(R.layout.view_icon_action_button, attachToRoot = true)
        // The typed array is recycled once the block has run.
        context.obtainStyledAttributes(attrs, Styleables.MenuItemAttrs, 0, 0).apply {
            // attribute indices within MenuItemAttrs
            val title = getString(3)
            val icon = getDrawable(1)
            val subtitle = getString(2)
            val hasAlert = getBoolean(0, false)

            if (title != null) {
                titleView.text = title
            }
            // Unlike the title and the icon, the subtitle is always written, so a missing
            // attribute hides it.
            subtitleView.apply {
                text = subtitle
                setVisibleIf(subtitle != null)
            }
            icon?.let {
                iconView.setImageDrawable(it)
            }
            badge.setVisibleIf(hasAlert)
        }.recycle()
    }

    fun setup(configuration: IconActionButtonConfiguration) {
        iconView.setImageResource(configuration.iconRes)
        titleView.text = configuration.title
        with(subtitleView) {
            // A null or blank subtitle hides the row through setGone, so " " hides it instead of
            // showing spaces.
            configuration.subtitle?.takeIf { it.isNotBlank() }?.let {
                text = it
                setVisible()
            } ?: setGone()
        }
        badge.setVisibleIf(configuration.hasBadge)
    }

}
