/*
 * Card-style preview that inflates its layout into itself, then fills its image and text from XML
 * attributes and reuses the text as its transition name. Child views come through
 * findCachedViewById, which keeps each found view in viewCache. Callers attach a card click
 * handler with setStoryPreviewClickListener and remove it with refreshCard.
 */
package ru.syrivel.lk.fullscreenstories.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.card.MaterialCardView
import ru.avapeter.selfservice.R
import unnamed.CollectionArrays
import unnamed.clearClick
import unnamed.inflateView
import unnamed.setOnClick

@SuppressLint("CustomViewStyleable")
class FullScreenStoryPreview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {
    /**
     * Keyed by view id; a lookup that finds nothing is not stored, so it is tried again on the
     * next call.
     */
    private val viewCache = mutableMapOf<Int, View>()

    init {
        // Must run before the attributes are read, because imageView and textView look up views
        // inside this inflated layout.
        inflateView(R.layout.view_fullscreen_story_preview, true)
        // Index 0 is read as a drawable and index 1 as a string, matching their positions in the
        // StoryPreviewAttrs array.
        val attr = context.obtainStyledAttributes(attrs, CollectionArrays.StoryPreviewAttrs, 0, 0)
        attr.getDrawable(0)?.let(imageView::setImageDrawable)
        attr.getString(1)?.let {
            textView.text = it
            transitionName = it
        }
        attr.recycle()
    }

    /**
     * A null lookup is cast too, so a missing id throws here instead of returning null.
     */
    private val card: MaterialCardView
        get() = findCachedViewById(R.id.fullscreenStoryPreviewCard) as MaterialCardView
    private val imageView: AppCompatImageView
        get() = findCachedViewById(R.id.fullscreenStoryPreviewCardImage) as AppCompatImageView
    private val textView: AppCompatTextView
        get() = findCachedViewById(R.id.fullscreenStoryPreviewCardText) as AppCompatTextView

    fun refreshCard() = card.clearClick()

    // Looks the view up once and keeps it for later calls
    fun findCachedViewById(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    fun setStoryPreviewClickListener(onStoryPreviewClick: () -> Unit) {
        card.setOnClick(onStoryPreviewClick)
    }
}
