/*
 * Turns DownloadManager completion broadcasts into DownloadState events and lets callers await the
 * result of one download. The constructor registers a receiver on the application context. For
 * each broadcast id, handleDownload queries the row and publishes Failed or Successful to the
 * events relay; any exception there is logged and published as Failed. enqueue starts a download
 * and returns a Single, mapped through toUiState, from the first event that carries its id.
 */
package unnamed

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Single
import timber.log.Timber

/**
 * Observes completed downloads of [DownloadManager] and publishes their results to [events].
 */
class DownloadCompleteObserver(val context: Context) {
    // <editor-fold defaultstate="collapsed" desc="Fields">

    val events: PublishRelay<DownloadState> = PublishRelay.create()

    // </editor-fold>

    init {
        // Register the receiver for completed downloads
        context.applicationContext.registerReceiver(
            object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // Falls back to -1 when the intent has no download id; that value is still
                    // queried and appears in the published event.
                    val downloadId = intent.getLongExtra(
                        DownloadManager.EXTRA_DOWNLOAD_ID, -1
                    )
                    // Catching here keeps a failing cursor read from escaping onReceive, and
                    // subscribers still get a Failed event for this id.
                    try {
                        handleDownload(downloadId)
                    } catch (e: Exception) {
                        Timber.e(e)
                        events.accept(
                            DownloadState.Failed(
                                downloadId = downloadId,
                                cause = DownloadState.Failed.downloadFailure
                            )
                        )
                    }
                }
            },
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )
    }

    // <editor-fold defaultstate="collapsed" desc="Methods">

    private fun handleDownload(downloadId: Long) {
        val query = DownloadManager.Query().apply {
            setFilterById(downloadId)
        }

        val response = downloadManager.query(query)
        val hasFirst = response.moveToFirst()

        // If there is no row for the id, the cursor is closed, the download entry is removed and
        // cursorEmptyFailure is published.
        if (!hasFirst) {
            response.close()
            downloadManager.remove(downloadId)
            events.accept(
                DownloadState.Failed(
                    downloadId = downloadId,
                    cause = DownloadState.Failed.cursorEmptyFailure
                )
            )
        } else {
            val isSuccessful =
                DownloadManager.STATUS_SUCCESSFUL ==
                        response.getInt(response.getColumnIndex(DownloadManager.COLUMN_STATUS))

            if (!isSuccessful) {
                // get fail reason
                try {
                    // The reason code is read only for logging; an error while reading it is
                    // logged as a warning and does not change the outcome.
                    val reason = response.getInt(response.getColumnIndex(DownloadManager.COLUMN_REASON))

                    if (Timber.treeCount() > 0) {
                        Timber.e(null as Throwable?, "File download failed with code: $reason")
                    }
                } catch (e: Exception) {
                    if (Timber.treeCount() > 0) {
                        Timber.w(null as Throwable?, "Impossible to obtain the reason of download fail...")
                    }
                }

                response.close()

                // A failed download is removed from DownloadManager before Failed with
                // downloadFailure is published.
                downloadManager.remove(downloadId)

                events.accept(
                    DownloadState.Failed(
                        downloadId = downloadId,
                        cause = DownloadState.Failed.downloadFailure
                    )
                )
            } else {
                val uriString = response.getString(
                    response.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)
                )
                val localPath = uriString.split("/").lastOrNull().orEmpty()
                // Holds the MIME type reported for the download, which is passed on as fileType;
                // null becomes an empty string.
                val fileName = downloadManager.getMimeTypeForDownloadedFile(downloadId).orEmpty()
                response.close()

                val fileUri = Uri.parse(uriString)

                events.accept(
                    DownloadState.Successful(
                        downloadId = downloadId,
                        uri = fileUri,
                        fileName = localPath,
                        fileType = fileName
                    )
                )
            }
        }
    }

    /**
     * Maps events to FileResult, carrying Failed's cause into Error and the uri, type and name
     * into Success.
     */
    fun toUiState(state: DownloadState): FileResult = when (state) {
        is DownloadState.Failed -> FileResult.Error(state.cause)
        is DownloadState.Successful -> FileResult.Success(
            fileUri = state.uri,
            mimeType = state.fileType,
            fileName = state.fileName
        )
    }

    /**
     * Enqueues the request and completes with the result of that download, once the broadcast for
     * its id has arrived.
     */
    fun enqueue(request: DownloadManager.Request): Single<FileResult> {
        val downloadId = downloadManager.enqueue(request)
        // The relay replays nothing, so only events published after this subscription can match;
        // the Single completes on the first event with this id.
        return events.filter { it.downloadId == downloadId }.firstOrError().map(::toUiState)
    }

    // </editor-fold>

    val downloadManager: DownloadManager
        get() = context.getSystemService(
            Context.DOWNLOAD_SERVICE
        ) as DownloadManager
}
