package unnamed

/**
 * Holds the downloader the attachment preview uses for download-manager downloads.
 */
class DownloadFileByDownloadManagerUseCase(val value: FileDownloader2)
