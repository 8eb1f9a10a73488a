package unnamed

import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders

/**
 * The time step's doctor photo: its URL (the large photo of the doctors' photo path), the request
 * for it (sent with the app's User-Agent, as DoctorPhotoLoader does) and its display, which reports
 * loading, loaded and failed to the caller.
 */
class DoctorPhotoDelegate(
    val photoUrlProvider: PhotoUrlProvider,
    val imageLoader: ImageLoader
) {

    class PhotoUrlProvider(private val resolver: DoctorPhotoUrlResolver) {
        fun getDoctorPhotoUrl(doctorId: Long): String = resolver.formatDate(doctorId)
    }

    class ImageLoader(private val userAgent: UserAgentBuilder) {
        /** The request for [url]; Glide fetches it when it is displayed. */
        fun download(url: String): GlideUrl =
            GlideUrl(url, LazyHeaders.Builder().addHeader("User-Agent", userAgent.buildUserAgent()).build())
    }

    fun displayProgressively(
        fragment: Fragment,
        image: GlideUrl,
        view: ImageView,
        onLoading: () -> Unit,
        onLoaded: () -> Unit,
        onFailed: () -> Unit
    ) {
        onLoading()
        Glide.with(fragment)
            .load(image)
            .listener(ImageLoadListener({ onLoaded() }, object : ValueFunction<Throwable?, Unit> {
                override fun invoke(p1: Throwable?) = onFailed()
            }))
            .into(view)
    }
}
