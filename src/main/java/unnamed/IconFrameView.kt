/*
 * A frame layout that shows one image resource, with padding of dpToPx(8) at the sides, dpToPx(32)
 * on top and dpToPx(24) at the bottom. adjustViewBounds keeps the image's aspect ratio.
 */
package unnamed

import android.content.Context
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import unnamed.ViewUtils2.dpToPx

class IconFrameView(context: Context, resId: Int) : FrameLayout(context, null, 0) {
    init {
        val horizontal = dpToPx(8)
        setPadding(horizontal, dpToPx(32), horizontal, dpToPx(24))

        addView(AppCompatImageView(context, null).apply {
            adjustViewBounds = true
            setImageResource(resId)
        })
    }
}
