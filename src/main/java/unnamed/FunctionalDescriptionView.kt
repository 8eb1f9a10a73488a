/*
 * Compound view that inflates a caption and content text pair into a vertical layout and fills
 * them in bindContent. Child views are found by id through a per-instance cache, so repeated reads
 * of the caption and content properties avoid repeated searches.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat

import renrerel.kotlin.common.enableLinkMovement
import renrerel.kotlin.text.movementmethods.SpannableStringParcelable

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.util.ActionsForSpannableText

import unnamed.ViewUtils2.inflateView

class FunctionalDescriptionView(context: Context, attrs: AttributeSet?, defStyle: Int) : LinearLayoutCompat(context, attrs, defStyle) {

    val viewCache = mutableMapOf<Int, View>()
    private val captionView get() = findCachedViewById(R.id.captionTextView) as AppCompatTextView
    private val contentView get() = findCachedViewById(R.id.contentTextView) as AppCompatTextView

    init {
        orientation = VERTICAL
        inflateView(R.layout.view_functional_description_view, attachToRoot = true)
    }

    // Looks a child view up once and keeps it by its id
    fun findCachedViewById(id: Int): View? {
        var view = viewCache[id]
        // An id that findViewById also cannot resolve is not cached, so later calls search again.
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    fun bindContent(title: String, contentText: String, actionsHandler: ActionsForSpannableText) {
        captionView.text = title
        // Pattern actions are built from the content view's context and applied to the raw content
        // text to produce highlighted spans.
        val patternActions = actionsHandler.getPatternActions(contentView.context)
        contentView.text =
            SpannableUtils.highlightMatches(contentView.context, SpannableStringParcelable(contentText), patternActions)
        contentView.enableLinkMovement()

        // setVisibleIf gets false when contentText is empty or whitespace only, e.g. "  ".
        contentView.setVisibleIf(!contentText.isBlank())
    }
}
