package unnamed

import android.app.DownloadManager
import android.os.Environment
import io.reactivex.Single
import ru.syrivel.lk.domain.download.model.FileDownloadMetadata

/**
 * Downloads a file with the system's download manager into the public Downloads folder under its own name, with the
 * session's token and the app's user agent (the request DownloadGateway and LoyaltyOrDownloadMapper build); completes
 * with the result DownloadCompleteObserver reports for it.
 */
class DownloadManagerFileDownloader(
    private val tokens: ViewStateStore,
    private val userAgent: UserAgentBuilder,
    private val downloads: DownloadCompleteObserver
) : FileDownloader2 {

    override fun download(downloadMetadata: FileDownloadMetadata): Single<FileResult> =
        Single.fromCallable { tokens.get().accessToken }.flatMap { token ->
            downloads.enqueue(
                DownloadManager.Request(downloadMetadata.uri)
                    .setTitle(downloadMetadata.fileName)
                    .setMimeType(downloadMetadata.mimeType)
                    .addRequestHeader("Authorization", "Bearer $token")
                    .addRequestHeader("User-Agent", userAgent.buildUserAgent())
                    .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, downloadMetadata.fileName)
            )
        }
}
