/*
 * Glide image-view target that calls the callback's currentValue each time a drawable, placeholder
 * or null is set on the view.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.DrawableImageViewTarget

class CallbackImageTarget(view: ImageView, private val callback: ResultSupplier<Unit>) : DrawableImageViewTarget(view) {

    override fun setDrawable(drawable: Drawable?) {
        super.setDrawable(drawable)
        // This runs after super, so the view already shows the new drawable.
        callback.currentValue()
    }
}
