/*
 * Maps Glide's image request callbacks onto two plain callbacks: success once a drawable loads,
 * and failure with the error. Both methods return false, so Glide still updates the target in
 * either case.
 */
package unnamed

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import renrerel.kotlin.exceptions.NoConnectionException

class ImageLoadListener(
    private val onSuccess: ResultSupplier<Unit>,
    private val onFailure: ValueFunction<Throwable?, Unit>
) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Network failures are reported as a missing connection
        onFailure.invoke(
            if (e != null && AppointmentHelpers.isNetworkError(e)) {
                NoConnectionException()
            } else {
                // Any other error passes through unchanged and may be null, because Glide's
                // exception parameter is nullable.
                e
            }
        )
        // false: Glide goes on with the target's own failure handling.
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Calls the success supplier only for its effect and ignores its Unit result.
        onSuccess.currentValue()
        return false
    }
}
