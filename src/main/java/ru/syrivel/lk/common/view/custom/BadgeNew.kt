/*
 * A badge that inflates a layout with one TextView and reads and writes its text through the text
 * property, optionally set from an XML attribute.
 */
package ru.syrivel.lk.common.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import ru.avapeter.selfservice.R

import unnamed.CollectionArrays

class BadgeNew(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val badgeTextView: TextView

    init {
        View.inflate(context, R.layout.view_badge_new, this)
        badgeTextView = findViewById(R.id.badgeNew)
        val styleableAttrs = context.obtainStyledAttributes(attrs, CollectionArrays.TextAttrs, 0, 0)
        // A missing attribute gives null, so the text from the layout stays in place.
        styleableAttrs.getString(0)?.let { text = it }
        styleableAttrs.recycle()
    }

    /**
     * There is no backing field: each read and write goes straight to the inner TextView.
     */
    var text: CharSequence
        get() = badgeTextView.text
        set(value) {
            badgeTextView.text = value
        }
}
