package unnamed

import android.graphics.drawable.PictureDrawable
import android.view.View

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.Target as LoadTarget

/**
 * This Glide listener sets a software layer on the target view when a PictureDrawable loads. It
 * clears the layer type on failure. Both callbacks cast the target to ImageViewTarget, so any
 * other target type throws ClassCastException.
 */
class PictureDrawableRequestListener : RequestListener<PictureDrawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any,
        target: LoadTarget<PictureDrawable>,
        isFirstResource: Boolean
    ): Boolean {
        (target as ImageViewTarget<*>).view.setLayerType(View.LAYER_TYPE_NONE, null)
        // Returning false lets Glide go on to its normal failure handling for the target.
        return false
    }

    override fun onResourceReady(
        resource: PictureDrawable?,
        model: Any,
        target: LoadTarget<PictureDrawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        (target as ImageViewTarget<*>).view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // Returning false leaves setting the drawable on the view to Glide.
        return false
    }

}
