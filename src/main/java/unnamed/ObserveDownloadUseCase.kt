package unnamed

/**
 * Holds the download-complete observer; its provider checks it is not null.
 */
class ObserveDownloadUseCase(
    val service: DownloadCompleteObserver
)
