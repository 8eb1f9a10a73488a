/*
 * A load listener that hides the target's view when loading fails and shows it when a resource is
 * ready. Both callbacks expect the target to be an ImageViewTarget; any other target type throws
 * ClassCastException on the cast.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import unnamed.RequestListener
import unnamed.ImageViewTarget
import com.bumptech.glide.request.target.Target

class ImageViewLoadListener : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        (target as ImageViewTarget<*>).view.visibility = View.GONE
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        (target as ImageViewTarget<*>).view.visibility = View.VISIBLE
        return false
    }
}
