/*
 * Wraps a GlideUrlBuilder and nests a Glide request listener. The listener reports a failed banner
 * load together with its image URL, and in every other case it leaves Glide's own handling in
 * place.
 */
package unnamed

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import ru.syrivel.lk.glide.GlideUrlBuilder

class BannerHolder(val listener: GlideUrlBuilder) {
    class BannerLoadListener(private val imageUrl: String) : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            // A failure that comes with a null exception is not reported.
            if (e != null) {
                CoreUtils.reportError("Can't load Banner with url: $imageUrl", e)
            }
            // Returning false lets Glide go on with its normal failure handling for the target.
            return false
        }

        override fun onResourceReady(
            resource: Drawable?,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // Nothing to do once the banner is loaded
            return false
        }
    }
}
