package unnamed

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView

/**
 * The picture above a story's text (StoryContentRenderer, SimpleStoryWithImage).
 */
class StoryImageView(context: Context, @DrawableRes imageResId: Int) : AppCompatImageView(context) {
    init {
        setImageResource(imageResId)
    }
}
