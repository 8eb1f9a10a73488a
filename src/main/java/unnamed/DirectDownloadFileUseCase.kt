/*
 * Holds a FileDownloader2 in a public property and defines no behaviour.
 */
package unnamed

class DirectDownloadFileUseCase(val value: FileDownloader2)
