/*
 * Reads the account preferences, takes their headers and then runs the blocking storage download
 * on the io scheduler. It emits the downloaded File through a Single.
 */
package unnamed

import unnamed.Single
import java.io.File
import ru.syrivel.lk.domain.download.model.FileDownloadMetadata

class FileDownloader constructor(
    private val repository: AccountRepository,
    private val fileStorage: FileStorage,
    private val scheduler: SchedulersProvider
) : DownloadLoader {
    override fun loadFileDownload(metadata: FileDownloadMetadata): Single<File> {
        return repository.getPreferences()
            .map { preferences -> preferences.headers }
            .flatMap { headers ->
                Single.fromCallable { fileStorage.downloadFile(metadata, headers) }
                    .subscribeOn(scheduler.io())
            }
    }
}
