package unnamed

import android.net.Uri
import io.reactivex.Single
import java.io.File
import ru.syrivel.lk.domain.download.model.FileDownloadMetadata

/**
 * Loads a file into the app's own folder through [gateway] (DownloadToInternalStorageGatewayImpl saves it there under
 * its name) and completes with the local uri of the saved file.
 */
class CachedFileDownloader(
    private val gateway: FileDownloader2,
    private val directories: CacheFileProvider
) : FileDownloader2 {

    override fun download(downloadMetadata: FileDownloadMetadata): Single<FileResult> =
        gateway.download(downloadMetadata).map {
            val file = File(directories.getCacheFile(), downloadMetadata.fileName)
            FileResult.Success(Uri.fromFile(file), downloadMetadata.fileName, downloadMetadata.mimeType)
        }
}
