/*
 * Turns a Drawable load outcome into one of two callbacks. The override taking a resource and
 * DataSource fires successCallback, and the one taking a GlideException fires failureCallback.
 * Both ignore all their arguments.
 */
package unnamed

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException

class DrawableLoadListener(val successCallback: Action<vpNMoPN3utld>, val failureCallback: Action<vpNMoPN3utld>) : Yt6xJSJENk1zbi5PUe4fqN<Drawable> {

    override fun iWxGtQnFK3Ejj4XQu0(resource: Drawable?, model: Any?, target: o1cAmpfIOj?, dataSource: DataSource?) {
        successCallback.currentValue()
    }

    override fun X3Yl47W6qeLqh(e: GlideException?, model: Any?, target: o1cAmpfIOj?) {
        failureCallback.currentValue()
    }
}
