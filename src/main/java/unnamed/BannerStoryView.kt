/*
 * A vertical banner, gravity at the bottom, that inflates its own layout and fills in a title, a
 * description and an action button from a banner story. Child views are found through
 * findCachedView, which keeps each findViewById result in viewCache. This lets the property
 * getters be read many times without searching again. The getters cast to non-null view types, so
 * they fail if the id is missing from the inflated layout.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat

import ru.avapeter.selfservice.R
import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStory
import unnamed.ViewUtils2.dpToPx
import unnamed.ViewUtils2.inflateView
import unnamed.ViewUtils2.setMatchParent
import unnamed.ViewUtils2.setOnClick

@SuppressLint("ViewConstructor")
class BannerStoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * The key is the view id. Only found views are stored, so an id that is missing is searched
     * again on every call.
     */
    val viewCache = LinkedHashMap<Int, View>()

    private val titleView: AppCompatTextView
        get() = findCachedView(R.id.bannerStoryTitle) as AppCompatTextView
    private val descriptionView: AppCompatTextView
        get() = findCachedView(R.id.bannerStoryDescription) as AppCompatTextView
    private val actionButtonView: AppCompatButton
        get() = findCachedView(R.id.bannerStoryActionButton) as AppCompatButton

    init {
        gravity = Gravity.BOTTOM
        orientation = VERTICAL
        // Only the bottom padding is replaced, with 16dp converted to pixels; the other three
        // sides keep their current values.
        setPadding(paddingLeft, paddingTop, paddingRight, dpToPx(16))
        setMatchParent()
        inflateView(R.layout.view_banner_story, true)
    }

    // Looks up a child view by id once and keeps it for later lookups.
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    fun bindStory(
        story: FullScreenStory.BannerStory,
        action: (() -> Unit)?,
    ) {
        titleView.apply {
            text = story.title
            // The title and the description both take the story's text color; the button's color
            // is not set here.
            setTextColor(story.textColor)
        }
        descriptionView.apply {
            text = story.description
            setTextColor(story.textColor)
        }
        actionButtonView.apply {
            text = story.actionButtonText
            // A null action still gets a click lambda; it simply does nothing when clicked.
            setOnClick { action?.invoke() }
        }
    }
}
