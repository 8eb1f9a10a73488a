package unnamed

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import io.reactivex.functions.Consumer

/**
 * Loads the achievement image from the tokenised url into the target view; without a context
 * (the screen is already gone) nothing is loaded.
 */
class AchievementImageConsumer(
    private val context: Context?,
    private val targetView: ImageView
) : Consumer<GlideUrl> {

    override fun accept(url: GlideUrl) {
        context?.let { Glide.with(it).load(url).into(targetView) }
    }
}
