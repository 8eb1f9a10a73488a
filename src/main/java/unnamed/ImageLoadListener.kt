package unnamed

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import renrerel.kotlin.exceptions.NoConnectionException

class ImageLoadListener(
    private val onSuccess: ResultSupplier<vpNMoPN3utld>,
    private val onFailure: ValueFunction<Throwable?, vpNMoPN3utld>
) : ImageRequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: ImageTarget<Drawable>
    ) {
        // Network failures are reported as a missing connection
        onFailure.invoke(
            if (e != null && AppointmentHelpers.isNetworkError(e)) {
                NoConnectionException()
            } else {
                // Other failures are passed on unchanged, including a null exception.
                e
            }
        )
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any?,
        target: ImageTarget<Drawable>,
        dataSource: DataSource
    ) {
        // The drawable, model, target and data source are ignored. Only the fact that loading
        // succeeded is reported.
        onSuccess.currentValue()
    }
}
