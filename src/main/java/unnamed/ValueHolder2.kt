package unnamed

/**
 * Holds the downloader the attachment preview uses for download-manager downloads.
 */
class ValueHolder2(val value: FileDownloader2)
