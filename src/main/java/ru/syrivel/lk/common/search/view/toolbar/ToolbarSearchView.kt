/*
 * Declares an empty frame layout that carries only a callback slot, together with the hint and
 * callback types that search toolbar code uses.
 */
package ru.syrivel.lk.common.search.view.toolbar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ToolbarSearchView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    var callback: SearchCallback? = null

    /**
     * Both subtypes carry the same text field, so callers can only tell them apart by their type.
     */
    sealed class Hint {
        abstract val hint: String

        class Text(override val hint: String) : Hint()
        class AltText(override val hint: String) : Hint()
    }

    interface SearchCallback {
        fun onSearch()

        fun clear()
        fun onQuery(query: String)
    }
}
