package unnamed

import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException

class FragmentImageLoader(
    val owner: Fragment,
    val callback: LoadCallback
) {

    class ImageLoadListener(
        private val callback: LoadCallback
    ) : RequestListener<Drawable> {

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>
        ) {
            // A null GlideException is replaced so onError always receives a non-null Throwable.
            callback.onError(e ?: Throwable("Unspecified glide exception"))
        }

        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>,
            dataSource: DataSource
        ) {
            callback.onSuccess()
        }
    }

}
