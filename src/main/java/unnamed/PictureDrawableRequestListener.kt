package unnamed

import android.graphics.drawable.PictureDrawable
import android.view.View

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException

class PictureDrawableRequestListener : RequestListener<PictureDrawable> {
    /**
     * Both callbacks cast the target, so a target that is not an ImageViewTarget throws
     * ClassCastException.
     */
    override fun onLoadFailed(
        e: GlideException?,
        model: Any,
        target: LoadTarget<PictureDrawable>
    ) {
        (target as ImageViewTarget<*>).view.setLayerType(View.LAYER_TYPE_NONE, null)
    }

    override fun onResourceReady(
        resource: PictureDrawable?,
        model: Any,
        target: LoadTarget<PictureDrawable>,
        dataSource: DataSource
    ) {
        (target as ImageViewTarget<*>).view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

}
