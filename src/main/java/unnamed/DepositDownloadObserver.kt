/*
 * One-shot observer that starts a deposit file download when metadata arrives, then detaches
 * itself from the source LiveData.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import ru.syrivel.lk.domain.download.model.FileDownloadMetadata
import ru.syrivel.lk.payments.deposit.details.view.DepositDetailsFragment

class DepositDownloadObserver(
    source: MediatorLiveData<FileDownloadMetadata?>,
    val fragment: DepositDetailsFragment
) : Observer<FileDownloadMetadata?> {

    val source: LiveData<FileDownloadMetadata?> = source

    /**
     * Removal runs on every change, null included, so only the first emission is handled; a
     * non-null value clears downloadRequested before downloading.
     */
    override fun onChanged(it: FileDownloadMetadata?) {
        if (it != null) {
            fragment.downloadRequested = false
            fragment.fileDownloader.downloadFile(it)
        }
        source.removeObserver(this)
    }
}
