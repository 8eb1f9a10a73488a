/*
 * Shows one simple full-screen story as a vertical, bottom-aligned layout holding a title, a
 * description and an action button inflated from view_simple_story. The constructor sets up the
 * layout and inflates the children. bindStory then fills them from a story, so it must run after
 * construction and can be called again to rebind.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import kotlinx.android.synthetic.main.view_simple_story.view.simpleStoryActionButton
import kotlinx.android.synthetic.main.view_simple_story.view.simpleStoryDescription
import kotlinx.android.synthetic.main.view_simple_story.view.simpleStoryTitle
import ru.avapeter.selfservice.R
import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStory

class SimpleStoryView2(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    init {
        gravity = Gravity.BOTTOM
        orientation = VERTICAL
        // Only the bottom padding becomes 16dp; the other sides keep the values set from
        // attributes.
        setPadding(paddingLeft, paddingTop, paddingRight, dpToPx(16))
        matchParent()
        inflateView(R.layout.view_simple_story, true)
    }

    /**
     * These getters look up the synthetic child views on each access, so they work only after the
     * inflation in init.
     */
    private val actionButtonView: AppCompatButton
            get() = simpleStoryActionButton

    private val descriptionView: AppCompatTextView
            get() = simpleStoryDescription

    private val titleView: AppCompatTextView
            get() = simpleStoryTitle

    fun bindStory(story: FullScreenStory.SimpleStory, onActionButtonClick: ResultSupplier<Unit>) {
        titleView.text = story.title
        titleView.applyStyle(story.titleTextAppearance)
        descriptionView.apply {
            text = story.description
            applyStyle(story.descriptionTextAppearance)
            // A given text size in sp replaces the text appearance's size; without one the
            // appearance's size stays.
            story.descriptionStyle?.textSize?.let { textSize ->
                setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
            }
        }
        actionButtonView.apply {
            text = story.actionButtonText
            setOnClick(onActionButtonClick)
        }
    }
}
