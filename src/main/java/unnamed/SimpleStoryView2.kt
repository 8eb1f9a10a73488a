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
        // Only the bottom padding is replaced; left, top and right keep their current values.
        setPadding(paddingLeft, paddingTop, paddingRight, dpToPx(16))
        matchParent()
        inflateView(R.layout.view_simple_story, true)
    }

    /**
     * These getters have no backing field and look the views up on each access, so they work only
     * after inflation in init.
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
            // Line spacing changes only when a text size is given. The size in sp becomes extra
            // pixel spacing and the current multiplier is kept, e.g. 14 sp at a scaled density of
            // 2 adds 28 px.
            story.descriptionStyle?.textSize?.let { textSize ->
                setLineSpacing(
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, context.resources.displayMetrics),
                    lineSpacingMultiplier
                )
            }
        }
        actionButtonView.apply {
            text = story.actionButtonText
            setOnClick(onActionButtonClick)
        }
    }
}
