package unnamed

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy

import ru.avapeter.selfservice.R

class DoctorPhotoLoader(val settings: UserAgentBuilder) {

    fun loadPhoto(photoUrl: String, imageView: ImageView) {
        val glide = Glide.with(imageView.context)
        // The User-Agent is rebuilt on every call and sent with the photo request.
        val headers = RequestHeaders.Builder()
        headers.addHeader("User-Agent", settings.buildUserAgent())
        val token = headers.build()
        val url = UrlWithHeaders(photoUrl, token)
        val transform = RoundPhotoTransform()
        val options =
            ImageOptions()
                .transform(transform, true)
                .downsample(DownsampleStrategy.iWxGtQnFK3Ejj4XQu0)
                .placeholder(R.drawable.ic_doctor_photo_thumb)
                .error(R.drawable.ic_doctor_photo_thumb)
                .diskCacheStrategy(CacheStrategy.REMOTE)

        glide.load(url)
            .apply(options)
            .into(imageView)
    }
}
