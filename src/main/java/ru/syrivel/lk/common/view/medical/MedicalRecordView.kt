/*
 * Builds a clickable list card that inflates a fixed item layout in its constructor and, once XML
 * inflation finishes, moves the one child declared in XML into that layout's content frame. A
 * caller then fills it through setup, which shows either the confidential flag or a menu button
 * and sends clicks to a MedicalRecordListener. The child views are looked up by id on every read.
 */
package ru.syrivel.lk.common.view.medical

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.custom.BadgeNew

import timber.log.Timber

import unnamed.CollectionArrays
import unnamed.clearClick
import unnamed.getColor
import unnamed.ViewUtils2.getDimension
import unnamed.getDrawable
import unnamed.inflateView
import unnamed.setGone
import unnamed.setOnClick
import unnamed.setVisible
import unnamed.setVisibleIf

class MedicalRecordView(context: Context, attrs: AttributeSet?) : CardView(context, attrs, 0) {

    private val contentView get() = findViewById<FrameLayout>(R.id.medicalRecordContent)
    private val titleView get() = findViewById<AppCompatTextView>(R.id.medicalRecordTitleView)
    private val badgeNewView get() = findViewById<BadgeNew>(R.id.medicalRecordNewStatusBadgeView)
    private val confidentialFlagView get() = findViewById<AppCompatImageView>(R.id.medicalRecordConfidentialFlagView)
    private val menuView get() = findViewById<AppCompatImageView>(R.id.medicalRecordDotsButtonView)
    private val menuAnchorView get() = findViewById<FrameLayout>(R.id.medicalRecordMenuAnchor)

    init {
        radius = getDimension(R.dimen.cards_corners_radius)
        foreground = getDrawable(R.drawable.bg_list_cell_selection)
        isClickable = true
        isFocusable = true

        // Inflated here, before XML-declared children are added, so the item layout sits at child
        // index 0 when onFinishInflate runs.
        inflateView(R.layout.view_medical_record_item, true)

        // Index 0 of the styled attribute array is read as the badge text; if it is absent the
        // badge text is left unchanged.
        val ta: TypedArray = context.obtainStyledAttributes(attrs, CollectionArrays.BadgeTextAttrs, 0, 0)
        ta.getString(0)?.let {
            badgeNewView.text = it
        }

        ta.recycle()
    }

    /**
     * Both callbacks have empty default bodies, so an implementer overrides only what it needs.
     */
    interface MedicalRecordListener {
        fun onCardClick() {}
        fun onMenuClick(menuAnchor: FrameLayout) {}
    }

    fun setup(title: String,
              isConfidential: Boolean,
              hasMenu: Boolean,
              menuContentDescription: String?,
              isNew: Boolean,
              @ColorInt cardBackgroundColor: Int = getColor(R.color.white),
              elevation: Float = getDimension(R.dimen.card_elevation_normal),
              listener: MedicalRecordListener) {
        setCardBackgroundColor(cardBackgroundColor)
        this.elevation = elevation

        setOnClick(listener::onCardClick)
        contentDescription = title
        titleView.text = title

        // Confidential wins over hasMenu: with isConfidential = true and hasMenu = true the flag
        // is shown and the menu button hidden.
        if (isConfidential) {
            confidentialFlagView.setVisible()
            menuView.setGone()
            menuView.contentDescription = null
        } else {
            if (hasMenu) {
                menuView.setVisible()
                menuView.contentDescription = menuContentDescription
                menuView.setOnClick {
                    listener.onMenuClick(menuAnchorView)
                }
                confidentialFlagView.setGone()
            } else {
                confidentialFlagView.setGone()
                menuView.setGone()
                menuView.clearClick()
            }
        }

        badgeNewView.setVisibleIf(isNew)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Child 0 is the inflated layout, so two children mean exactly one view came from XML;
        // more than one XML child is rejected.
        if (childCount > 2) {
            throw IllegalStateException("Too many views from xml. Only supports one child view")
        }

        if (childCount == 2) {
            val userView = getChildAt(1)
            removeViewAt(1)
            // The XML child is removed from the card first because a view can have only one
            // parent, then placed in the content frame.
            contentView.addView(userView) //и покажем его, заменив в фрейме
        } else {
            // With no XML child the content frame stays empty; the error is logged only when a
            // Timber tree is planted.
            if (Timber.treeCount() > 0) Timber.e(null as Throwable?, "Maybe you forgot to add content?")
        }
    }

    // Removes the click handling from the menu button and from the card itself
    fun hideMenu() {
        menuView.clearClick()
        clearClick()
    }

}
