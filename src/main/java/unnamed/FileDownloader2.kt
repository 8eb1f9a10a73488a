/*
 * Contract for downloading a file from its metadata as an RxJava Single.
 */
package unnamed

import io.reactivex.Single
import ru.syrivel.lk.domain.download.model.FileDownloadMetadata

interface FileDownloader2 {

    fun download(downloadMetadata: FileDownloadMetadata): Single<*>
}
