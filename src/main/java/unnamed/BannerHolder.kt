package unnamed

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import ru.syrivel.lk.glide.GlideUrlBuilder

class BannerHolder(val listener: GlideUrlBuilder) {
    class BannerLoadListener(private val imageUrl: String) : ImageRequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: ImageTarget?
        ) {
            // Only failures that carry a GlideException are reported, along with the banner url. A
            // failure with a null exception is silently ignored.
            if (e != null) {
                CoreUtils.reportError("Can't load Banner with url: $imageUrl", e)
            }
        }

        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: ImageTarget?,
            dataSource: DataSource?
        ) {
            // Nothing to do once the banner is loaded
        }
    }
}
