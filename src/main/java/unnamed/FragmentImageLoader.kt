/*
 * Adapts Glide image-load outcomes to a LoadCallback: ResultListener reports failures through
 * onError and successes through onLoaded. Both handlers return false, so Glide still carries on
 * with its own target handling.
 */
package unnamed

import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class FragmentImageLoader(
    val fragment: Fragment,
    val callback: LoadCallback
) {

    class ResultListener(
        private val callback: LoadCallback
    ) : RequestListener<Drawable> {

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            // A null GlideException is replaced, so onError never receives null.
            callback.onError(e ?: Throwable("Unspecified glide exception"))
            return false
        }

        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            callback.onLoaded()
            return false
        }
    }

}
