/*
 * Contract for turning download metadata into an RxJava SingleFlatMap, with both type arguments
 * left open to callers.
 */
package unnamed

import io.reactivex.internal.operators.single.SingleFlatMap

import ru.syrivel.lk.domain.download.model.FileDownloadMetadata

interface DownloadLoader {
    fun loadFileDownload(fileDownloadMetadata: FileDownloadMetadata): SingleFlatMap<*, *>
}
