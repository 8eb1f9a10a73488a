/*
 * Shows an optional title above text that is cut to a set number of lines, with a button that
 * switches between the cut and the full text. Styled attributes are read once in init to fix the
 * line limit, the button icons and labels, and whether a fade drawable covers the cut text. The
 * collapsed flag is the only mutable state. The click handler and collapse() both write it, and
 * each also restyles the button and sets the line limit to match. After setup() sets new content,
 * a posted check hides the button when the text already fits.
 */
package ru.syrivel.lk.common.view.custom

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import ru.avapeter.selfservice.R
import unnamed.dpToPx
import unnamed.getDrawable
import unnamed.getStringResource
import unnamed.setGone
import unnamed.setOnClick
import unnamed.setStartDrawable
import unnamed.setVisibleIf
import unnamed.setVisibleWithCallback

class ExpandableTextView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    private val titleView: AppCompatTextView
    private val contentView: AppCompatTextView
    private val buttonView: AppCompatTextView

    private val collapsedMaxLines: Int
    private val collapseIcon: Drawable?
    private val collapseText: String
    private val expandIcon: Drawable?
    private val expandText: String
    private val fadeEnabled: Boolean
    /**
     * Starts true, and init calls collapse() so the view first appears cut to collapsedMaxLines.
     */
    private var collapsed = true

    init {
        val view = inflate(context, R.layout.view_expandable_text_view, this)
        titleView = view.findViewById(R.id.titleTextView)
        contentView = view.findViewById(R.id.expandableContentTextView)
        buttonView = view.findViewById(R.id.buttonTextView)

        context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView).apply {
            // The collapsed line limit defaults to 4 when the attribute is absent.
            collapsedMaxLines = getInt(2, 4)
            collapseIcon = getDrawable(0)
            // Both button labels fall back to string resources when their attributes are not set.
            collapseText = getString(1) ?: getStringResource(R.string.collapse)
            expandIcon = getDrawable(3)
            expandText = getString(4) ?: getStringResource(R.string.show_more)
            fadeEnabled = getBoolean(5, false)
        }.recycle()

        collapse()
        buttonView.compoundDrawablePadding = dpToPx(12)
        buttonView.setOnClick { handleCollapseStateChange() }
    }

    /**
     * When collapsed, this lifts the line limit to Int.MAX_VALUE and swaps in the collapse icon
     * and label. Otherwise it hands back to collapse().
     */
    private fun handleCollapseStateChange() = if (collapsed) {
        collapsed = false
        buttonView.setStartDrawable(collapseIcon)
        buttonView.text = collapseText
        contentView.maxLines = Int.MAX_VALUE
        // Remove foreground
        if (fadeEnabled) setContentForeground(null) else Unit
    } else collapse()

    /**
     * View.foreground exists only from API 23 (M), so on older devices the fade is not applied.
     */
    private fun setContentForeground(drawable: Drawable?) = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
            contentView.foreground = drawable
        }
        else -> {
        }
    }

    fun collapse() {
        collapsed = true
        buttonView.setStartDrawable(expandIcon)
        buttonView.text = expandText
        contentView.maxLines = collapsedMaxLines
        // Add foreground
        if (fadeEnabled) setContentForeground(getDrawable(R.drawable.bg_faded))
    }

    fun setup(title: String, content: String) {
        titleView.setVisibleWithCallback(title.isNotBlank()) {
            titleView.text = title
        }

        contentView.setVisibleWithCallback(content.isNotBlank()) {
            contentView.text = content
            // Posted so that lineCount is read after the new text has been laid out. Before layout
            // it does not yet reflect the new text.
            post { updateButtonVisibility() }
        }

        buttonView.setVisibleIf(content.isNotBlank())
    }

    private fun updateButtonVisibility() {
        // Example: with the default limit of 4, a 3-line text hides the button and drops the fade.
        // A text of exactly 4 lines keeps the button.
        if (contentView.lineCount < collapsedMaxLines) {
            buttonView.setGone()
            setContentForeground(null)
        }
    }
}
