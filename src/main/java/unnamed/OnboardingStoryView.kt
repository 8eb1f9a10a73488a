/*
 * A vertical, bottom-aligned card showing one onboarding story. bindStory writes the title and
 * description, colours both with the story's button text colour, and then either shows the action
 * button wired to the callback or hides it. The init block inflates the layout with attachment to
 * this view. The private getters read synthetic views from that layout, so bindStory depends on
 * that inflation.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import kotlinx.android.synthetic.main.view_simple_story.view.simpleStoryActionButton
import kotlinx.android.synthetic.main.view_simple_story.view.simpleStoryDescription
import kotlinx.android.synthetic.main.view_simple_story.view.simpleStoryTitle
import ru.avapeter.selfservice.R
import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStory
import unnamed.ViewUtils2.dpToPx
import unnamed.ViewUtils2.inflateView
import unnamed.ViewUtils2.setGone
import unnamed.ViewUtils2.setMatchParent
import unnamed.ViewUtils2.setOnClick

class OnboardingStoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
        // Together with VERTICAL orientation, the inflated children stack from the bottom edge.
        gravity = Gravity.BOTTOM
        // Only the bottom padding is replaced, with 16dp, and the other sides keep their values.
        setPadding(
            paddingLeft,
            paddingTop,
            paddingRight,
            dpToPx(16),
        )

        setMatchParent()

        // The child views read by the getters below exist only after this inflation.
        inflateView(R.layout.view_simple_story, true)
    }

    private val titleView: AppCompatTextView
        get() = simpleStoryTitle

    private val descriptionView: AppCompatTextView
        get() = simpleStoryDescription

    private val actionButtonView: AppCompatButton
        get() = simpleStoryActionButton

    fun bindStory(
        story: FullScreenStory.OnboardingStory,
        onActionButtonClick: () -> Unit
    ) {
        titleView.also { title ->
            title.text = story.title
            // The title and description both take the button text color. Color.parseColor throws
            // IllegalArgumentException on an unparsable string.
            title.setTextColor(Color.parseColor(story.actionButtonTextColor))
        }

        descriptionView.also { description ->
            description.text = story.description
            description.setTextColor(Color.parseColor(story.actionButtonTextColor))
        }

        // A blank text, whether empty or only whitespace, hides the button. The branch that sets
        // text does not touch visibility, so it leaves whatever visibility the button already has.
        story.actionButtonText.let { actionButtonText ->
            if (actionButtonText.isNotBlank()) {
                actionButtonView.also { actionButton ->
                    actionButton.text = actionButtonText
                    actionButton.setOnClick(onActionButtonClick)
                }
            } else {
                actionButtonView.setGone()
            }
        }
    }
}
