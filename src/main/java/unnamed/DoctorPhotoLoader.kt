/*
 * Loads a photo from a URL into an ImageView with Glide and sends a User-Agent header that the
 * settings build on each call. The image gets a RoundPhotoTransform and is downsampled to fit
 * inside the target size. Disk caching is on for both the source and the transformed image, and
 * the same thumb drawable shows while loading and after a failure.
 */
package unnamed

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions

import ru.avapeter.selfservice.R

class DoctorPhotoLoader(val settings: UserAgentBuilder) {

    fun loadPhoto(photoUrl: String, imageView: ImageView) {
        val glide = Glide.with(imageView.context)
        val headers = LazyHeaders.Builder()
        headers.addHeader("User-Agent", settings.buildUserAgent())
        // Despite its name, token holds the built header set that the GlideUrl carries with the
        // request.
        val token = headers.build()
        val url = GlideUrl(photoUrl, token)
        val transform = RoundPhotoTransform()
        val options =
            RequestOptions()
                .transform(transform, true)
                .downsample(DownsampleStrategy.CENTER_INSIDE)
                .placeholder(R.drawable.ic_doctor_photo_thumb)
                .error(R.drawable.ic_doctor_photo_thumb)
                .diskCacheStrategy(DiskCacheStrategy.ALL)

        // Glide ties the request to the context's lifecycle and replaces any earlier load into the
        // same view.
        glide.load(url)
            .apply(options)
            .into(imageView)
    }
}
